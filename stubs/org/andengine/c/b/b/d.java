// Stand-in for the obfuscated AndEngine class (no rendering): particle blend initializer.
package org.andengine.c.b.b;

public class d extends b {
	public d(float... pValues) {
		super(pValues);
	}
}
