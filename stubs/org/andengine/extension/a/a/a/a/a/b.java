// Stand-in for the obfuscated AndEngine extension class (no rendering): texture pack (its texture and regions).
package org.andengine.extension.a.a.a.a.a;

public class b {
	private final org.andengine.opengl.c.a_2 texture;
	private final i regions;

	b(org.andengine.opengl.c.a_2 pTexture, i pRegions) {
		texture = pTexture;
		regions = pRegions;
	}

	public org.andengine.opengl.c.a_2 a() {
		return texture;
	}

	public i b() {
		return regions;
	}

	/** Loads the texture. */
	public void c() {
		texture.g();
	}
}
