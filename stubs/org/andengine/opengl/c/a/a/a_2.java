// Stand-in for the obfuscated AndEngine class (no rendering): texture atlas of a given size.
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.a_2 {
	public a_2(org.andengine.opengl.c.e pManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		super(pManager, pWidth, pHeight);
	}
}
