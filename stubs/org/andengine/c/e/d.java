// Stand-in for the obfuscated AndEngine class (no rendering): shape, an entity with a size and a blend function.
package org.andengine.c.e;

public class d extends org.andengine.c.a_2 {
	protected float width, height;

	public d(float pX, float pY, float pWidth, float pHeight) {
		a_(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public float d() {
		return width;
	}

	public float e() {
		return height;
	}

	public float f() {
		return width * getScale();
	}

	/** Blend function: nothing is drawn, so it is not kept. */
	public void a(int pSourceFactor, int pDestinationFactor) {
	}
}
