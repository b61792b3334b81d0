// Stand-in for the obfuscated AndEngine class (no rendering): particle scale modifier (from time, to time, from scale, to scale).
package org.andengine.c.b.c;

public class f extends b {
	public f(float... pValues) {
		super(pValues);
	}
}
