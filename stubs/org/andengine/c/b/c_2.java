// Stand-in for the obfuscated AndEngine class (no rendering): particle system, an entity with a spawn switch (no particles are
// simulated, so its initializers and modifiers are not kept).
package org.andengine.c.b;

public class c_2 extends org.andengine.c.a_2 {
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
	}

	public void b(org.andengine.c.b.b.b pInitializer) {
	}

	public void a(org.andengine.c.b.c.b pModifier) {
	}

	public void b(org.andengine.c.b.c.b pModifier) {
	}
}
