// Stand-in for the obfuscated AndEngine class (no rendering): particle modifier, keeps its values.
package org.andengine.c.b.c;

public abstract class b {
	public final float[] values;

	protected b(float... pValues) {
		values = pValues;
	}
}
