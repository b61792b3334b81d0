// Stand-in for the obfuscated AndEngine interface (no rendering): texture region with a size.
package org.andengine.opengl.c.d;

public interface b {
	float d();

	float e();
}
