// Stand-in for the obfuscated AndEngine class (no rendering): particle initializer, keeps its values.
package org.andengine.c.b.b;

public abstract class b {
	public final float[] values;

	protected b(float... pValues) {
		values = pValues;
	}
}
