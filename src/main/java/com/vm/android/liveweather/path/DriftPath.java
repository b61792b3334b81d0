/*
 * x = -50 + 20t and y = 50 + 0.01t²; at t = 50, the 50000 period, the point is (950, 75).
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class DriftPath extends PathCurve {

	DriftPath() {
		super(50000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = -50 + 20 * t;
		float y = 50 + t * t * 0.01f;

		return new PointF(x, y);
	}
}
