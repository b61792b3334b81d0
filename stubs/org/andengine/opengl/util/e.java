// Stand-in for the obfuscated AndEngine class (no rendering): GL state handed to the renderer callbacks; holds nothing here.
package org.andengine.opengl.util;

public class e {
}
