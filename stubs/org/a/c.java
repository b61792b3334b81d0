package org.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the obfuscated JSON library's object: hands on to org.json.JSONObject, turning its
 * checked exception into the unchecked {@link b}.
 */
public class c {

	private final JSONObject object;

	public c() {
		this(new JSONObject());
	}

	public c(String json) {
		try {
			this.object = new JSONObject(json);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	c(JSONObject object) {
		this.object = object;
	}

	/** quote */
	public static String h(String value) {
		return JSONObject.quote(value);
	}

	/** has */
	public boolean g(String key) {
		return object.has(key);
	}

	/** length */
	public int a() {
		return object.length();
	}

	/** get: nested objects and arrays come back wrapped */
	public Object a(String key) {
		try {
			Object value = object.get(key);
			if (value instanceof JSONObject) {
				return new c((JSONObject) value);
			}
			return value instanceof JSONArray ? new a((JSONArray) value) : value;
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** put */
	public void a(String key, Object value) {
		try {
			object.put(key, value);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** getBoolean */
	public boolean b(String key) {
		try {
			return object.getBoolean(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** getDouble */
	public double c(String key) {
		try {
			return object.getDouble(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** getInt */
	public int d(String key) {
		try {
			return object.getInt(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** getJSONArray */
	public a e(String key) {
		try {
			return new a(object.getJSONArray(key));
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	/** getString */
	public String f(String key) {
		try {
			return object.getString(key);
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
