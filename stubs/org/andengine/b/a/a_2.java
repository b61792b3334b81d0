// Stand-in for the obfuscated AndEngine class (no rendering): camera, a rectangle of the scene (bounds, size, centre).
package org.andengine.b.a;

public class a_2 {
	private float xMin, yMin, xMax, yMax;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		a(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void a(float pXMin, float pYMin, float pXMax, float pYMax) {
		xMin = pXMin;
		yMin = pYMin;
		xMax = pXMax;
		yMax = pYMax;
	}

	public float f() {
		return xMax - xMin;
	}

	public float g() {
		return yMax - yMin;
	}

	public float getCenterX() {
		return (xMin + xMax) / 2;
	}

	public float i() {
		return (yMin + yMax) / 2;
	}

	/** Moves the camera so that its centre is at the given point. */
	public void a(float pCenterX, float pCenterY) {
		final float dx = pCenterX - getCenterX(), dy = pCenterY - i();
		a(xMin + dx, yMin + dy, xMax + dx, yMax + dy);
	}
}
