// Stand-in for the obfuscated AndEngine interface (no rendering): told when the resources are created.
package org.andengine.ui;

public interface b {
	void a();
}
