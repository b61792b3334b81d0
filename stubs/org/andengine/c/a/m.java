// Stand-in for the obfuscated AndEngine class (no rendering): path modifier, moves the entity along its path at even speed (in 1 s).
package org.andengine.c.a;

import org.andengine.c.a_2;

public class m extends e {
	private final q path;

	public m(q pPath, g pListener) {
		super(1);
		path = pPath;
		listener = pListener;
	}

	@Override
	void apply(a_2 pEntity, float pProgress) {
		final int n = path.xs.length - 1;
		final float[] lengths = new float[n];
		float total = 0;
		for (int i = 0; i < n; i++) {
			lengths[i] = (float) Math.hypot(path.xs[i + 1] - path.xs[i], path.ys[i + 1] - path.ys[i]);
			total += lengths[i];
		}
		float left = pProgress * total;
		int i = 0;
		while (i < n - 1 && left > lengths[i]) {
			left -= lengths[i++];
		}
		final float f = lengths[i] > 0 ? left / lengths[i] : 1;
		pEntity.a_(path.xs[i] + (path.xs[i + 1] - path.xs[i]) * f, path.ys[i] + (path.ys[i + 1] - path.ys[i]) * f);
	}
}
