// Stand-in for the obfuscated AndEngine interface (no rendering): entity, a node of the scene tree.
package org.andengine.c;

public interface c_2 extends org.andengine.b.b.d {
	void b(boolean pVisible);

	void f(float pAlpha);

	int p();

	int w();

	c_2 d(int pIndex);
}
