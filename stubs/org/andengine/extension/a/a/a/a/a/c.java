// Stand-in for the obfuscated AndEngine extension class (no rendering): texture pack loader. Reads an XML file from the assets:
// <texture file="image" width=".." height=".."> with <region id x y width height rotated/> children;
// the image (next to the XML) gives the texture. Any read or parse error raises the pack exception.
package org.andengine.extension.a.a.a.a.a;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class c {
	private final org.andengine.opengl.c.e manager;

	public c(org.andengine.opengl.c.e pManager) {
		manager = pManager;
	}

	public b a(final AssetManager pAssets, final String pPath) throws org.andengine.extension.a.a.a.a.a.a.a {
		try (InputStream in = pAssets.open(pPath)) {
			final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final String file = pPath.substring(0, pPath.lastIndexOf('/') + 1) + root.getAttribute("file");
			final org.andengine.opengl.c.a_2 texture = new org.andengine.opengl.c.b.a(manager, () -> pAssets.open(file));
			final i regions = new i();
			final NodeList list = root.getElementsByTagName("region");
			for (int k = 0; k < list.getLength(); k++) {
				final Element r = (Element) list.item(k);
				regions.regions.put(Integer.parseInt(r.getAttribute("id")), new j(texture, f(r, "x"), f(r, "y"),
						f(r, "width"), f(r, "height"), Boolean.parseBoolean(r.getAttribute("rotated"))));
			}
			return new b(texture, regions);
		} catch (Exception e) {
			throw new org.andengine.extension.a.a.a.a.a.a.a(e);
		}
	}

	private static float f(Element pElement, String pName) {
		return Float.parseFloat(pElement.getAttribute(pName));
	}
}
