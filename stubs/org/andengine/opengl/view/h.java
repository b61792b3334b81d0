// Stand-in for the obfuscated AndEngine interface (no rendering): renderer listener, told of GL surface creation and size.
package org.andengine.opengl.view;

public interface h {
	void a(org.andengine.opengl.util.e pGLState);

	void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight);
}
