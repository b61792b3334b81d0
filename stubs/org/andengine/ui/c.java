// Stand-in for the obfuscated AndEngine interface (no rendering): told the scene once it is created.
package org.andengine.ui;

public interface c {
	void a(org.andengine.c.d.e pScene);
}
