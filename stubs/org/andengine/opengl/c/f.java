// Stand-in for the obfuscated AndEngine class (no rendering): texture options.
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();

	private f() {
	}
}
