// Stand-in for the obfuscated AndEngine class (no rendering): sequence modifier, runs its modifiers one after another.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class l extends e {
	private final e[] modifiers;
	private int current;

	public l(e... pModifiers) {
		super(0);
		modifiers = pModifiers;
	}

	@Override
	public float a(float pSeconds, a_2 pEntity) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].a(pSeconds - used, pEntity);
			if (!modifiers[current].finished) {
				break;
			}
			current++;
		}
		finished = current == modifiers.length;
		return used;
	}

	@Override
	void reset() {
		super.reset();
		current = 0;
		for (e modifier : modifiers) {
			modifier.reset();
		}
	}
}
