// Stand-in for the obfuscated AndEngine class (no rendering): particle rotation initializer.
package org.andengine.c.b.b;

public class f extends b {
	public f(float... pValues) {
		super(pValues);
	}
}
