package com.google.android.gms.common.api.internal;

import android.util.Log;

/**
 * Stand-in for the task helper that turns a removal's answer into a void result: a removal
 * that found nothing to remove is reported as a failure (logged).
 */
public final class s {

	private s() {
	}

	public static void a(boolean removed) {
		if (!removed) {
			Log.w("LocationServices", "no location updates to remove");
		}
	}
}
