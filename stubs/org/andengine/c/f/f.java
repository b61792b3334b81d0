// Stand-in for the obfuscated AndEngine class (no rendering): tiled sprite with its current tile.
package org.andengine.c.f;

public class f extends e {
	private int tile;

	public f(float pX, float pY, org.andengine.opengl.c.d.e pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public void a(int pTileIndex) {
		tile = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return tile;
	}
}
