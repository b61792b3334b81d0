// Stand-in for the obfuscated AndEngine class (no rendering): texture region (texture, position, size, rotation).
package org.andengine.opengl.c.d;

/**
 * Keeps a region's texture, position, size and rotated flag, returning each as given.
 */
public class d implements b {
	private final org.andengine.opengl.c.a_2 texture;
	private final float x, y, width, height;
	private final boolean rotated;

	public d(org.andengine.opengl.c.a_2 pTexture, float pX, float pY, float pWidth, float pHeight, boolean pRotated) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
		rotated = pRotated;
	}

	public org.andengine.opengl.c.a_2 c() {
		return texture;
	}

	public float d() {
		return width;
	}

	public float e() {
		return height;
	}

	public boolean j() {
		return rotated;
	}

	public float k() {
		return x;
	}

	public float l() {
		return y;
	}
}
