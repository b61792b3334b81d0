// Stand-in for the obfuscated AndEngine class (no rendering): font, a typeface at a size and colour held in a Paint that measures text.
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 {
	public final Paint a_3 = new Paint();
	private final c manager;

	public a_2(c pManager, org.andengine.opengl.c.a_2 pTexture, Typeface pTypeface, float pSize, int pColorARGB) {
		manager = pManager;
		a_3.setTypeface(pTypeface);
		a_3.setTextSize(pSize);
		a_3.setColor(pColorARGB);
		a_3.setAntiAlias(true);
	}

	public void b() {
		manager.a(this);
	}
}
