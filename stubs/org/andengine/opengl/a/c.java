// Stand-in for the obfuscated AndEngine class (no rendering): font manager, keeps the loaded fonts.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class c {
	private final List<a_2> loaded = new ArrayList<>();

	public void a(a_2 pFont) {
		if (!loaded.contains(pFont)) {
			loaded.add(pFont);
		}
	}

	public boolean isLoaded(a_2 pFont) {
		return loaded.contains(pFont);
	}
}
