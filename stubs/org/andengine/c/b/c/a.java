// Stand-in for the obfuscated AndEngine class (no rendering): particle alpha modifier (from time, to time, from alpha, to alpha).
package org.andengine.c.b.c;

public class a extends b {
	public a(float... pValues) {
		super(pValues);
	}
}
