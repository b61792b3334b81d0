// Stand-in for the obfuscated AndEngine class (no rendering): sprite, a shape sized by its texture region (none: size 0).
package org.andengine.c.f;

public class e extends org.andengine.c.e.d {
	public e(float pX, float pY, org.andengine.opengl.c.d.b pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion == null ? 0 : pRegion.d(), pRegion == null ? 0 : pRegion.e());
	}
}
