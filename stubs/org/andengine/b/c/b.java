// Stand-in for the obfuscated AndEngine class (no rendering): engine options (resolution policy and camera).
package org.andengine.b.c;

public class b {
	public final org.andengine.b.c.a.b policy;
	public final org.andengine.b.a.a_2 camera;

	public b(org.andengine.b.c.a.b pPolicy, org.andengine.b.a.a_2 pCamera) {
		policy = pPolicy;
		camera = pCamera;
	}
}
