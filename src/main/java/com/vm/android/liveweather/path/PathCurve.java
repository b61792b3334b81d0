/*
 * Base for the curves the bird and airship entities follow: each instance accumulates elapsed
 * time, wraps it at its period and turns it into t = elapsed / 1000, which a subclass maps to a
 * point. Every positionAt call advances this state, so positionAt(0) reads the current point
 * without moving, and each factory returns a new instance so callers never share a clock.
 */
package com.vm.android.liveweather.path;

import android.graphics.PointF;

import com.vm.android.liveweather.PreferenceKeys;

public abstract class PathCurve implements PreferenceKeys {
	protected long elapsed = 0;
	protected long period;
	
	public PathCurve(long period) {
		this.period = period;
	}
	
	protected final float advance(double elapsedTime) {
		// The compound assignment casts the sum back to long, dropping fractions: elapsed 100 plus
		// 16.6 stores 116.
		elapsed += elapsedTime;
		// Wraps only when strictly over the period, so t can equal period / 1000; for period
		// 10000, elapsed 10050 becomes 50 while 10000 stays.
		if (elapsed > period) {
			elapsed = elapsed % period;
		}
		return (float)elapsed / 1000.0f;
	}
	
	public abstract PointF positionAt(double elapsedTime);
	
	public static PathCurve createSweepPath() {
		return new SweepPath();
	}
	
	public static PathCurve createParabolaPath() {
		return new ParabolaPath();
	}
	
	public static PathCurve createLinePath() {
		return new LinePath();
	}
	
	public static PathCurve createDriftPath() {
		return new DriftPath();
	}
	
	public static PathCurve createArcPath() {
		return new ArcPath();
	}
	
	public static PathCurve createAirshipPath() {
		return new AirshipPath();
	}
}
