package com.google.android.a.a;

import android.content.Context;

/**
 * Stand-in for the licensing library's checker and the licence server behind it. It always
 * refuses: a check answers the callback's not-licensed call, never the retry code 291, and
 * nothing passes.
 */
public final class c {
	/** The reason given with a refusal: not licensed. */
	static final int NOT_LICENSED = 561;

	public c(Context context, n policy, String publicKey) {
	}

	/** Checks the licence: refused. */
	public final synchronized void a(g callback) {
		callback.a(NOT_LICENSED);
	}

	/** Ends the checker's use of its context: it keeps none. */
	public final synchronized void a() {
	}
}
