// Stand-in for the obfuscated AndEngine class (no rendering): vertex buffer object manager; there are no buffers without GL.
package org.andengine.opengl.d;

public class e {
}
