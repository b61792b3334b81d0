// Stand-in for the obfuscated AndEngine class (no rendering): texture manager, keeps the loaded textures.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e {
	final List<a_2> loaded = new ArrayList<>();

	public void a(a_2 pTexture) {
		if (!loaded.contains(pTexture)) {
			loaded.add(pTexture);
		}
	}

	void b(a_2 pTexture) {
		if (loaded.remove(pTexture) && pTexture.listener != null) {
			pTexture.listener.a(pTexture);
		}
	}
}
