package com.google.android.a.a;

/**
 * Stand-in for the licensing library's obfuscator of cached licence answers. The refusing
 * checker caches nothing, so it keeps nothing.
 */
public final class a_2 {
	public a_2(byte[] salt, String packageName, String deviceId) {
	}
}
