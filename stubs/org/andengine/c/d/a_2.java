// Stand-in for the obfuscated AndEngine class (no rendering): camera scene, a scene laid out on its own camera.
package org.andengine.c.d;

public class a_2 extends e {
	private org.andengine.b.a.a_2 camera;

	public void setCamera(org.andengine.b.a.a_2 pCamera) {
		camera = pCamera;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}
