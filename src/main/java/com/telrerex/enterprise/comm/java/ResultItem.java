package com.telrerex.enterprise.comm.java;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One JSON object of a server reply.
 */
public class ResultItem {
	private final JSONObject mJson;

	public ResultItem(JSONObject pJson) {
		mJson = pJson;
	}

	/**
	 * The value as text, numbers included; null when the key is absent or null.
	 */
	public String getString(String key) {
		Object value = mJson.opt(key);
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		return String.valueOf(value);
	}

	public ResultItem getItem(String key) {
		JSONObject object = mJson.optJSONObject(key);
		return object == null ? null : new ResultItem(object);
	}

	/**
	 * The objects of the array under key; null when the key is absent or not an array.
	 */
	public List<ResultItem> getItems(String key) {
		JSONArray array = mJson.optJSONArray(key);
		if (array == null) {
			return null;
		}
		List<ResultItem> list = new ArrayList<ResultItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			if (object != null) {
				list.add(new ResultItem(object));
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return mJson.toString();
	}
}
