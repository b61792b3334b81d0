package com.google.android.a.a;

/**
 * Stand-in for the licensing library's obfuscator of cached licence answers. The refusing
 * checker caches nothing, so it only keeps what it was made from.
 */
public final class a_2 {
	final byte[] salt;
	final String packageName;
	final String deviceId;

	public a_2(byte[] salt, String packageName, String deviceId) {
		this.salt = salt;
		this.packageName = packageName;
		this.deviceId = deviceId;
	}
}
