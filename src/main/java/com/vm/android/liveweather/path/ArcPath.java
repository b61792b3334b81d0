/*
 * x = -100 + 40t and y = 200 - 2t²; near the 10000 wrap t is 10, giving (300, 0).
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class ArcPath extends PathCurve {

	ArcPath() {
		super(10000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = -100 + 40 * t;
		float y = 200 - 2 * t * t;

		return new PointF(x, y);
	}
}
