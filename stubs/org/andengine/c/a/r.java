// Stand-in for the obfuscated AndEngine class (no rendering): modifier turning the entity one full turn (every 2 s).
package org.andengine.c.a;

import org.andengine.c.a_2;

public class r extends e {
	public r() {
		super(2);
	}

	@Override
	void apply(a_2 pEntity, float pProgress) {
		pEntity.setRotation(360 * pProgress);
	}
}
