// Stand-in for the obfuscated AndEngine interface (no rendering): update handler, called each frame.
package org.andengine.b.b;

public interface d {
	void a_(float pSecondsElapsed);

	void b_();
}
