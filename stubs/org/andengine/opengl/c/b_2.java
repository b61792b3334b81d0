// Stand-in for the obfuscated AndEngine interface (no rendering): texture state listener, told when a texture is unloaded.
package org.andengine.opengl.c;

public interface b_2 {
	void a(a_2 pTexture);
}
