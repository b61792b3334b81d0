// Stand-in for the obfuscated AndEngine class (no rendering): font manager; without GL a font has nothing to load.
package org.andengine.opengl.a;

public class c {
	public void a(a_2 pFont) {
	}
}
