// Stand-in for the obfuscated AndEngine interface (no rendering): a modifier, as handed to a modifier listener.
package org.andengine.d.h;

public interface e {
}
