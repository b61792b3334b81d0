/*
 * Starts at (1152, 480) and moves by x = 1152 - 40t, y = 480 - 20t - √t; at t = 25 it reaches
 * (152, -25).
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class LinePath extends PathCurve {

	LinePath() {
		super(25000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = 1152 - 40 * t;
		float y = 480 - 20 * t - (float) Math.sqrt(t);

		return new PointF(x, y);
	}
}
