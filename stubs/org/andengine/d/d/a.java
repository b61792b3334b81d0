// Stand-in for the obfuscated AndEngine class (no rendering): colour (red, green, blue, alpha from 0 to 1; nothing is drawn, so only alpha is kept).
package org.andengine.d.d;

public class a {
	public static final a c = new a(0, 0, 0, 1);
	/** Opaque white as a packed ARGB int. */
	public static final int B = 0xFFFFFFFF;

	public final float alpha;

	public a() {
		this(1, 1, 1, 1);
	}

	public a(float pRed, float pGreen, float pBlue, float pAlpha) {
		alpha = pAlpha;
	}
}
