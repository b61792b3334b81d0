package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the key that names a registered listener; the stand-in client keys by the
 * listener alone.
 */
public final class p {
	private final Object listener;

	private p(Object listener) {
		this.listener = listener;
	}

	public static p a(Object listener, String type) {
		return new p(listener);
	}

	public final Object a() {
		return listener;
	}
}
