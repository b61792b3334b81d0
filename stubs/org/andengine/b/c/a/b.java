// Stand-in for the obfuscated AndEngine class (no rendering): resolution policy handed to the engine options.
package org.andengine.b.c.a;

public class b {
}
