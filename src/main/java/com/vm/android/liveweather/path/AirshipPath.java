/*
 * Moves x from -300 by 15 per unit of t while y swings 5 around 185 through cos t, with t wrapping
 * after 94000.
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class AirshipPath extends PathCurve {

	AirshipPath() {
		super(94000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = -300 + 15 * t;
		float y = 185 + 5 * (float) Math.cos(t);

		return new PointF(x, y);
	}
}
