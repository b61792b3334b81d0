package com.google.android.gms.location;

/**
 * Stand-in for the fused-location callback: a(result) gets each location result.
 */
public abstract class e {

	public void a(LocationResult result) {
	}
}
