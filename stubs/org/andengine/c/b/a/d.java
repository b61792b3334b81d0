// Stand-in for the obfuscated AndEngine class (no rendering): particle emitter, a line centred at (x, y) of the given width (nothing is emitted, so none is kept).
package org.andengine.c.b.a;

public class d {
	public d(float pCenterX, float pY, float pWidth) {
	}
}
