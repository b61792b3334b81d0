// Stand-in for the obfuscated AndEngine class (no rendering): particle initializer (no particles are simulated, so its values are not kept).
package org.andengine.c.b.b;

public abstract class b {
	protected b(float... pValues) {
	}
}
