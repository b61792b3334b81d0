package com.google.android.a.a;

/**
 * Stand-in for the licence-check callback of the licensing library: a() licensed, a(int) not
 * licensed (291 asks for a retry), b(int) an error of the check itself.
 */
public interface g {
	void a();

	void a(int reason);

	void b(int errorCode);
}
