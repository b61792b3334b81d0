/*
 * Read-only access to JSON values by key or by array index. Nested objects and arrays come back as
 * further JsonValues views.
 */
package com.vm.json;

public interface JsonValues {

	public abstract int getInt(String key);

	public abstract int length();

	public abstract JsonValues getNested(String key, boolean arrayMode);

	public abstract JsonValues getJsonObject(int index);

	public abstract double getDouble(String key);

	public abstract String getString(String key, String defaultValue);

	public abstract JsonValues getFirstNested(String key);

	public abstract boolean hasKey(String key);
}
