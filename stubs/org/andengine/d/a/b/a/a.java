// Stand-in for the obfuscated AndEngine interface (no rendering): opens the input stream a texture is read from.
package org.andengine.d.a.b.a;

import java.io.IOException;
import java.io.InputStream;

public interface a {
	InputStream a() throws IOException;
}
