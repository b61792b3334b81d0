package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for the location services entry point: makes the fused-location client.
 */
public final class f {

	private f() {
	}

	public static b a(Context context) {
		return new b(context);
	}
}
