/*
 * x = -50 + 55t and y = 350 - 2t²; at t = 21, the 21000 period, the point is (1105, -532).
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

final class ParabolaPath extends PathCurve {

	ParabolaPath() {
		super(21000);
	}

	@Override
	public final PointF positionAt(double elapsedTime) {
		float t = advance(elapsedTime);

		float x = -50 + 55 * t;
		float y = 350 - 2 * t * t;

		return new PointF(x, y);
	}
}
