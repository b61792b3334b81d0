package org.a;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stands in for the obfuscated JSON library's array: hands on to org.json.JSONArray.
 */
public class a {

	final JSONArray array;

	public a() {
		this(new JSONArray());
	}

	a(JSONArray array) {
		this.array = array;
	}

	/** length */
	public int a() {
		return array.length();
	}

	/** getJSONObject */
	public c b(int index) {
		try {
			return new c(array.getJSONObject(index));
		} catch (JSONException e) {
			throw new b(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
