// Stand-in for the obfuscated AndEngine class (no rendering): bitmap texture, sized by the image its stream opener reads.
package org.andengine.opengl.c.b;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a extends org.andengine.opengl.c.a_2 {
	public a(org.andengine.opengl.c.e pManager, org.andengine.d.a.b.a.a pOpener) throws IOException {
		super(pManager, 0, 0);
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pOpener.a()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		width = options.outWidth;
		height = options.outHeight;
	}
}
