// Stand-in for the obfuscated AndEngine class (no rendering): tiled texture region, a grid of tile regions; its size is a tile's.
package org.andengine.opengl.c.d;

public class e implements b {
	private final b[] tiles;

	public e(org.andengine.opengl.c.a_2 pTexture, b[] pTiles) {
		tiles = pTiles;
	}

	public float d() {
		return tiles[0].d();
	}

	public float e() {
		return tiles[0].e();
	}
}
