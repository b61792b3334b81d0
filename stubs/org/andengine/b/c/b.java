// Stand-in for the obfuscated AndEngine class (no rendering): engine options (resolution policy and camera; the engine reads none of them).
package org.andengine.b.c;

public class b {
	public b(org.andengine.b.c.a.b pPolicy, org.andengine.b.a.a_2 pCamera) {
	}
}
