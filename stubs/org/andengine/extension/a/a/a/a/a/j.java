// Stand-in for the obfuscated AndEngine extension class (no rendering): texture pack region.
package org.andengine.extension.a.a.a.a.a;

public class j extends org.andengine.opengl.c.d.d {
	public j(org.andengine.opengl.c.a_2 pTexture, float pX, float pY, float pWidth, float pHeight, boolean pRotated) {
		super(pTexture, pX, pY, pWidth, pHeight, pRotated);
	}
}
