package com.drataro.opensdk.net.custom;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object or array. Objects other than strings are converted with Gson; a string is
 * parsed, and text that does not parse gives an empty object. Getters fall back to the given
 * default when the key or index is missing.
 */
public class Json {
    private final Object value;

    public Json(String json) {
        this.value = parse(json);
    }

    public Json(Object object) {
        this.value = object instanceof Json ? ((Json) object).value : parse(new Gson().toJson(object));
    }

    private static Object parse(String json) {
        if (json == null || "null".equals(json.trim())) {
            return JSONObject.NULL;
        }
        try {
            String text = json.trim();
            return text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private JSONObject object() {
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
    }

    private JSONArray array() {
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        JSONObject object = object();
        return object.has(key) && !object.isNull(key) ? String.valueOf(object.opt(key)) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return object().optLong(key, defaultValue);
    }

    public Json getObject(String key, String defaultValue) {
        Object item = object().opt(key);
        return item instanceof JSONObject ? wrap(item) : new Json(defaultValue);
    }

    public Json getObject(int index, String defaultValue) {
        Object item = array().opt(index);
        return item instanceof JSONObject ? wrap(item) : new Json(defaultValue);
    }

    public Json getArray(String key, String defaultValue) {
        Object item = object().opt(key);
        return item instanceof JSONArray ? wrap(item) : new Json(defaultValue);
    }

    /** Number of entries of an array, or of keys of an object. */
    public int getLength() {
        return value instanceof JSONArray ? ((JSONArray) value).length() : object().length();
    }

    public Json put(String key, Json json) {
        return set(key, json.value);
    }

    public Json put(int index, Json json) {
        try {
            array().put(index, json.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Json putString(String key, String text) {
        return set(key, text);
    }

    public Json putInt(String key, int number) {
        return set(key, number);
    }

    public Json putLong(String key, long number) {
        return set(key, number);
    }

    public Json putBoolean(String key, boolean flag) {
        return set(key, flag);
    }

    private Json set(String key, Object item) {
        try {
            object().put(key, item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    private static Json wrap(Object item) {
        return new Json(item, true);
    }

    /** Shares item, so changes through the returned Json show in its parent. */
    private Json(Object item, boolean shared) {
        this.value = item;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
