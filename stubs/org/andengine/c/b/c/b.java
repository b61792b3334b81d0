// Stand-in for the obfuscated AndEngine class (no rendering): particle modifier (no particles are simulated, so its values are not kept).
package org.andengine.c.b.c;

public abstract class b {
	protected b(float... pValues) {
	}
}
