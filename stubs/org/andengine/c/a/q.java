// Stand-in for the obfuscated AndEngine class (no rendering): path, the points a path modifier passes.
package org.andengine.c.a;

public class q {
	final float[] xs, ys;

	public q(float[] pXs, float[] pYs) {
		xs = pXs;
		ys = pYs;
	}
}
