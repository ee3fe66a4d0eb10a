// Stand-in data for the Baidu SDK stand-ins: the device position ("location") and the searchable places ("places") of the classpath resource /baidu/places.json.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class Places {
	private Places() {
	}

	/** Answers the way the SDK does: later, on the main thread. */
	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static JSONObject here() {
		return data().optJSONObject("location");
	}

	public static LatLng latLng(JSONObject place) {
		return new LatLng(place.optDouble("lat"), place.optDouble("lng"));
	}

	/** The places of the city (a trailing 市 ignored) whose name or address contains the keyword, also when the keyword starts with the place's district. */
	public static List<JSONObject> find(String city, String keyword) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		if (city == null || keyword == null || keyword.length() == 0) {
			return found;
		}
		for (JSONObject place : all()) {
			if (!cityName(place.optString("city")).equals(cityName(city))) {
				continue;
			}
			String district = place.optString("district");
			String key = district.length() > 0 && keyword.startsWith(district) ? keyword.substring(district.length()) : keyword;
			if (place.optString("name").contains(key) || place.optString("address").contains(key)) {
				found.add(place);
			}
		}
		return found;
	}

	/** The name of the place within about 200 m of the point, else the point's coordinates. */
	public static String nameAt(LatLng point) {
		for (JSONObject place : all()) {
			if (Math.abs(place.optDouble("lat") - point.latitude) < 0.002
					&& Math.abs(place.optDouble("lng") - point.longitude) < 0.002) {
				return place.optString("name");
			}
		}
		return point.toString();
	}

	public static PoiInfo poi(JSONObject place) {
		PoiInfo poi = new PoiInfo();
		poi.name = place.optString("name");
		poi.address = place.optString("address");
		poi.city = place.optString("city");
		poi.uid = place.optString("uid");
		poi.location = latLng(place);
		poi.phoneNum = place.optString("phone");
		poi.postCode = place.optString("postCode");
		poi.hasCaterDetails = place.optBoolean("cater");
		return poi;
	}

	private static String cityName(String city) {
		String name = city.trim();
		return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
	}

	private static List<JSONObject> all() {
		List<JSONObject> places = new ArrayList<JSONObject>();
		JSONArray array = data().optJSONArray("places");
		for (int i = 0; array != null && i < array.length(); i++) {
			places.add(array.optJSONObject(i));
		}
		return places;
	}

	private static JSONObject data() {
		InputStream in = Places.class.getResourceAsStream("/baidu/places.json");
		if (in == null) {
			throw new IllegalStateException("missing classpath resource /baidu/places.json");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(out.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("bad /baidu/places.json", e);
		}
	}
}
