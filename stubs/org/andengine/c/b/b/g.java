// Stand-in for the obfuscated AndEngine class (no rendering): particle velocity initializer (x and y, or x and y ranges).
package org.andengine.c.b.b;

public class g extends b {
	public g(float... pValues) {
		super(pValues);
	}
}
