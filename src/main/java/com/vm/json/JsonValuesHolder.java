/*
 * Wraps either an org.json object or an org.json array behind JsonValues. Each constructor sets
 * exactly one of the two fields and falls back to an empty container on null input. The keyed
 * methods read jsonObject, so they apply to object holders, while length and getJsonObject also
 * serve array holders. Number and string getters swallow missing keys and conversion errors,
 * logging only the latter. The navigation methods wrap children in new holders and let org.json
 * exceptions through.
 */
package com.vm.json;

import com.vm.log.Logger;
import com.vm.util.ObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValuesHolder implements JsonValues {

	private static final String LOG_TAG = "JsonValuesHolder";

	private JSONObject jsonObject;
	private JSONArray jsonArray;

	public JsonValuesHolder(String jsonData) {
		// Input rejected by ObjectUtil.isEmpty, and text that fails to parse, both become an empty
		// object. This keeps jsonObject non-null for the keyed getters.
		if (!ObjectUtil.isEmpty(jsonData)) {
			try {
				this.jsonObject = new JSONObject(jsonData);
			} catch (final JSONException e) {
				Logger.error(LOG_TAG, "error parsing json", e);
				this.initEmpty(false);
			}
		} else {
			this.initEmpty(false);
		}
	}

	private JsonValuesHolder(JSONObject jsonObject) {
		if (jsonObject != null) {
			this.jsonObject = jsonObject;
		} else {
			this.initEmpty(false);
		}
	}

	private JsonValuesHolder(JSONArray jsonArray) {
		if (jsonArray != null) {
			this.jsonArray = jsonArray;
		} else {
			this.initEmpty(true);
		}
	}

	public JsonValuesHolder() {
		this.initEmpty(false);
	}

	private static void logError(Exception e) {
		Logger.error(LOG_TAG, "error getting value from json", e);
	}

	/**
	 * Only the requested field is filled and the other stays null. length and toString use that
	 * null to tell which mode the holder is in.
	 */
	private void initEmpty(boolean array) {
		if (!array) {
			this.jsonObject = new JSONObject();
		} else {
			this.jsonArray = new JSONArray();
		}
	}

	@Override
	public final int length() {
		// Array mode is checked first; any other holder reports its object's key count.
		if (this.jsonArray != null) {
			return this.jsonArray.length();
		} else {
			return this.jsonObject.length();
		}
	}

	@Override
	public final int getInt(String name) {
		// A missing key gives 0 without logging. A value that getInt cannot convert is logged and
		// also gives 0, so callers cannot tell either case from a stored 0.
		int val = 0;

		if (this.jsonObject.has(name)) {
			try {
				val = this.jsonObject.getInt(name);
			} catch (JSONException e) {
				logError(e);
			}
		}

		return val;
	}

	@Override
	public final JsonValues getJsonObject(int index) {
		// Object holders return null. In array mode, an index out of range or a non-object element
		// makes getJSONObject throw.
		if (this.jsonArray != null) {
			return new JsonValuesHolder(jsonArray.getJSONObject(index));
		} else {
			return null;
		}
	}

	/**
	 * Returns null when the key is absent. In object mode, a value of another type throws JSONException
	 * instead of returning null.
	 */
	@Override
	public final JsonValues getNested(String elementName, boolean arrayMode) {
		if (this.jsonObject.has(elementName)) {
			if (arrayMode) {
				// A present key whose value is not an array makes getJSONArray throw. Only an
				// absent key returns null.
				return new JsonValuesHolder(this.jsonObject.getJSONArray(elementName));
			} else {
				final Object child = this.jsonObject.get(elementName);
				if (child instanceof JSONObject) {
					return new JsonValuesHolder((JSONObject) child);
				} else {
					throw new JSONException("JSONObject[" + JSONObject.quote(elementName)
							+ "] is not a JSONObject.");
				}
			}
		} else {
			return null;
		}
	}

	@Override
	public final String getString(String name, String defaultValue) {
		// A missing key returns the default silently. A getString failure is logged and also
		// returns the default.
		if (this.jsonObject.has(name)) {
			try {
				return this.jsonObject.getString(name);
			} catch (JSONException e) {
				logError(e);
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	@Override
	public final double getDouble(String name) {
		// Same rule as getInt: absent or unconvertible values give 0.0.
		double val = 0d;

		if (this.jsonObject.has(name)) {
			try {
				val = this.jsonObject.getDouble(name);
			} catch (JSONException e) {
				logError(e);
			}
		}

		return val;
	}

	@Override
	public final JsonValues getFirstNested(String arrayName) {
		// Takes element 0 of the named array. A missing key, an empty array or a non-object first
		// element throws JSONException, unlike getNested, which returns null for a missing key.
		return new JsonValuesHolder(this.jsonObject.getJSONArray(arrayName).getJSONObject(0));
	}

	@Override
	public final boolean hasKey(String name) {
		return this.jsonObject.has(name);
	}

	@Override
	public final String toString() {
		// Object mode wins. Array holders print their array.
		if (this.jsonObject != null) {
			return this.jsonObject.toString();
		} else {
			return this.jsonArray.toString();
		}
	}
}
