// Stand-in for the obfuscated AndEngine class (no rendering): particle system, an entity with a spawn switch and its lists of
// particle initializers and modifiers (no particles are simulated).
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends org.andengine.c.a_2 {
	public final List<org.andengine.c.b.b.b> initializers = new ArrayList<>();
	public final List<org.andengine.c.b.c.b> modifiers = new ArrayList<>();
	private boolean spawning = true;

	public c_2(org.andengine.c.b.a.d pEmitter, float pMinRate, float pMaxRate, int pMaxParticles,
			org.andengine.opengl.c.d.d pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
	}

	public void a(boolean pSpawning) {
		spawning = pSpawning;
	}

	public boolean isParticlesSpawnEnabled() {
		return spawning;
	}

	public void a(org.andengine.c.b.b.b pInitializer) {
		initializers.add(pInitializer);
	}

	public void b(org.andengine.c.b.b.b pInitializer) {
		initializers.remove(pInitializer);
	}

	public void a(org.andengine.c.b.c.b pModifier) {
		modifiers.add(pModifier);
	}

	public void b(org.andengine.c.b.c.b pModifier) {
		modifiers.remove(pModifier);
	}
}
