// Stand-in for the obfuscated AndEngine class (no rendering): particle scale initializer (one scale, or a range).
package org.andengine.c.b.b;

public class a extends b {
	public a(float... pValues) {
		super(pValues);
	}
}
