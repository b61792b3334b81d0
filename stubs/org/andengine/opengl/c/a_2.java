// Stand-in for the obfuscated AndEngine class (no rendering): texture with its size, loaded into and unloaded from its manager.
package org.andengine.opengl.c;

public class a_2 {
	private final e manager;
	protected int width, height;
	b_2 listener;

	protected a_2(e pManager, int pWidth, int pHeight) {
		manager = pManager;
		width = pWidth;
		height = pHeight;
	}

	public void a(b_2 pListener) {
		listener = pListener;
	}

	public void g() {
		manager.a(this);
	}

	public void l() {
		manager.b(this);
	}

	public int b() {
		return width;
	}

	public int c() {
		return height;
	}
}
