// Stand-in for the obfuscated AndEngine extension class (no rendering): texture pack regions by id.
package org.andengine.extension.a.a.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class i {
	final Map<Integer, j> regions = new HashMap<>();

	public j a(int pId) {
		return regions.get(pId);
	}
}
