// Stand-in for the obfuscated AndEngine extension class (no rendering): texture pack parse error.
package org.andengine.extension.a.a.a.a.a.a;

public class a extends Exception {
	public a(Throwable pCause) {
		super(pCause);
	}
}
