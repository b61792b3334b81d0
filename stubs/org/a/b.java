package org.a;

/**
 * Stands in for the obfuscated JSON library's exception: an unchecked wrapper of org.json's.
 */
public class b extends RuntimeException {

	public b(String message) {
		super(message);
	}
}
