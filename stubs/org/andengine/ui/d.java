// Stand-in for the obfuscated AndEngine interface (no rendering): told when the scene is populated.
package org.andengine.ui;

public interface d {
	void a();
}
