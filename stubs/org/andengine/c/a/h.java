// Stand-in for the obfuscated AndEngine class (no rendering): loop modifier, restarts its modifier each time it finishes, for ever.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class h extends e {
	private final e modifier;

	public h(e pModifier) {
		super(0);
		modifier = pModifier;
	}

	@Override
	public float a(float pSeconds, a_2 pEntity) {
		float left = pSeconds;
		while (left > 0) {
			final float used = modifier.a(left, pEntity);
			left -= used;
			if (modifier.finished) {
				modifier.reset();
			}
			if (used == 0) {
				break;
			}
		}
		return pSeconds;
	}
}
