// Stand-in for the obfuscated AndEngine class (no rendering): particle lifetime modifier (seconds).
package org.andengine.c.b.c;

public class d extends b {
	public d(float... pValues) {
		super(pValues);
	}
}
