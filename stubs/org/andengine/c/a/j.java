// Stand-in for the obfuscated AndEngine class (no rendering): modifier moving x from one value to another.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class j extends e {
	private final float from, to;

	public j(float pDuration, float pFromX, float pToX) {
		super(pDuration);
		from = pFromX;
		to = pToX;
	}

	@Override
	void apply(a_2 pEntity, float pProgress) {
		pEntity.b(from + (to - from) * pProgress);
	}
}
