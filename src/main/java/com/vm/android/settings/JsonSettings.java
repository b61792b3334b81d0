/*
 * Holds settings as one JSON object that subclasses read in their constructors through the typed
 * getters and write back through the put methods. Parse failures and unreadable values are logged,
 * and the code falls back to an empty object or the caller's default instead of throwing. Before
 * any output, serialize and toString call the prepareSave hook, so a subclass can first copy its
 * current fields into the object.
 */
package com.vm.android.settings;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSettings {
    private static final String LOG_TAG = "JsonSettings";

    private JSONObject json;

    public JsonSettings() {
        json = new JSONObject();
    }

    /**
     * A null or malformed string yields an empty object, so every later getter returns its
     * default.
     */
    public JsonSettings(String serialized) {
        if (serialized != null) {
            try {
                json = new JSONObject(serialized);
            } catch (JSONException ex) {
                Log.e(LOG_TAG, "error parsing settings", ex);
                json = new JSONObject();
            }
        } else {
            json = new JSONObject();
        }
    }

    protected final boolean getBoolean(String key, boolean defaultValue) {
        // defaultValue is returned unless the key check passes and the read succeeds. A
        // JSONException thrown while reading is logged.
        if (json.has(key)) {
            try {
                return json.getBoolean(key);
            } catch (JSONException ex) {
                Log.e(LOG_TAG, "error getting value from json", ex);
            }
        }
        return defaultValue;
    }

    /**
     * Same pattern as getBoolean: a missing key, or a value that JSONObject cannot convert to an
     * int, returns defaultValue.
     */
    protected final int getInt(String key, int defaultValue) {
        if (json.has(key)) {
            try {
                return json.getInt(key);
            } catch (JSONException ex) {
                Log.e(LOG_TAG, "error getting value from json", ex);
            }
        }
        return defaultValue;
    }

    protected final String getString(String key, String defaultValue) {
        if (json.has(key)) {
            try {
                return json.getString(key);
            } catch (JSONException ex) {
                Log.e(LOG_TAG, "error getting value from json", ex);
            }
        }
        return defaultValue;
    }

    protected final void putBoolean(String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException ex) {
            Log.e(LOG_TAG, "error setting value to json", ex);
        }
    }

    protected final void putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException ex) {
            Log.e(LOG_TAG, "error setting value to json", ex);
        }
    }

    /**
     * With org.json, putting a null value removes the key instead of storing null.
     */
    protected final void putString(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ex) {
            Log.e(LOG_TAG, "error setting value to json", ex);
        }
    }

    /**
     * Empty hook; subclasses override it to write their fields, calling super first.
     */
    protected void prepareSave() {
    }

    public final String serialize() {
        prepareSave();
        return json.toString();
    }

    @Override
    public String toString() {
        prepareSave();
        return json.toString();
    }
}
