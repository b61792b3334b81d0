// Stand-in for the obfuscated AndEngine class (no rendering): entity modifier listener, told when a modifier starts and when it finishes.
package org.andengine.c.a;

public interface g {
	void a(Object pItem);

	void a(org.andengine.d.h.e pModifier, Object pItem);
}
