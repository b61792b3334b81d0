// Stand-in for the obfuscated AndEngine class (no rendering): particle emitter, a line centred at (x, y) of the given width.
package org.andengine.c.b.a;

public class d {
	public final float centerX, y, width;

	public d(float pCenterX, float pY, float pWidth) {
		centerX = pCenterX;
		y = pY;
		width = pWidth;
	}
}
