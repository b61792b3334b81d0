package com.google.android.a.a;

import android.content.Context;

/**
 * Stand-in for the licensing library's server-managed policy. It never allows access: there is
 * no licence server here, so every check goes to the checker, which refuses.
 */
public final class n {
	public n(Context context, a_2 obfuscator) {
	}
}
