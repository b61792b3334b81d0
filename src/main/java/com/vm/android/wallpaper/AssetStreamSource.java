/*
 * Opens one asset as a fresh input stream on each a() call, reaching the assets through the owning
 * texture factory's service.
 */
package com.vm.android.wallpaper;

import java.io.IOException;
import java.io.InputStream;

final class AssetStreamSource implements org.andengine.d.a.b.a.a {

	private final String assetPath;
	private final TextureFactory owner;

	AssetStreamSource(TextureFactory owner, String assetPath) {
		this.owner = owner;
		this.assetPath = assetPath;
	}

	@Override
	public final InputStream a() throws IOException {
		return owner.service.getAssets().open(
				assetPath);
	}
}
