// Stand-in for the obfuscated AndEngine enum (no rendering): horizontal text alignment.
package org.andengine.d;

public enum a_2 {
	LEFT
}
