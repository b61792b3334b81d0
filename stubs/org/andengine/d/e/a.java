// Stand-in for the obfuscated AndEngine class (no rendering): debug log, written to android.util.Log.
package org.andengine.d.e;

import android.util.Log;

public final class a {
	private static final String TAG = "AndEngine";

	public static void a(Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}

	public static void b(String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void b(String pMessage, Throwable pThrowable) {
		Log.d(TAG, pMessage, pThrowable);
	}
}
