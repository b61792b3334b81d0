// Stand-in for the obfuscated AndEngine class (no rendering): modifier moving y from where it starts to a value.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class k extends e {
	private final float to;
	private float from;

	public k(float pDuration, float pToY) {
		super(pDuration);
		to = pToY;
	}

	@Override
	void start(a_2 pEntity) {
		from = pEntity.r();
	}

	@Override
	void apply(a_2 pEntity, float pProgress) {
		pEntity.c(from + (to - from) * pProgress);
	}
}
