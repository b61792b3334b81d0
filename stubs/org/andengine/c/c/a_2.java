// Stand-in for the obfuscated AndEngine class (no rendering): rectangle.
package org.andengine.c.c;

public class a_2 extends org.andengine.c.e.d {
	public a_2(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Makes the rectangle itself transparent (a container for its children). */
	public void v() {
		f(0);
	}
}
