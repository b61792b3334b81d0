/*
 * x = -50 + 60t and y = 300 - 1.2t²; at t = 22, the 22000 period, the point is (1270, -280.8).
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class SweepPath extends PathCurve {

	SweepPath() {
		super(22000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = -50 + 60 * t;
		float y = 300 - t * t * 1.2f;

		return new PointF(x, y);
	}
}
