// Stand-in for the obfuscated AndEngine class (no rendering): text, its current string sized by the font's Paint.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.d {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text;

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, CharSequence pText, int pMaxLength,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		font = pFont;
		a(pText);
	}

	public void a(CharSequence pText) {
		text = pText;
		width = font.a_3.measureText(pText.toString());
		height = font.a_3.getTextSize();
	}

	public CharSequence getText() {
		return text;
	}

	/** Alignment: nothing is drawn, so it is not kept. */
	public void a(org.andengine.d.a_2 pAlign) {
	}
}
