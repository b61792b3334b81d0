// Stand-in for the obfuscated AndEngine class (no rendering): delay modifier, only takes its time.
package org.andengine.c.a;

public class s extends e {
	public s(float pDuration) {
		super(pDuration);
	}
}
