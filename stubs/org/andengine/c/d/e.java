// Stand-in for the obfuscated AndEngine class (no rendering): scene; its update pass also updates its child scene.
package org.andengine.c.d;

public class e extends org.andengine.c.a_2 {
	private e childScene;

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (childScene != null) {
			childScene.a_(pSecondsElapsed);
		}
	}

	public void a(org.andengine.c.c_2... pEntities) {
		for (org.andengine.c.c_2 entity : pEntities) {
			d(entity);
		}
	}

	public void setChildScene(e pChildScene) {
		childScene = pChildScene;
	}

	public e getChildScene() {
		return childScene;
	}

	/** Clears the child scene. */
	public void F() {
		childScene = null;
	}
}
