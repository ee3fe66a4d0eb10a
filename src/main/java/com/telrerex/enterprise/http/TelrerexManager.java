/*
 * Sends POST form requests through the app-wide Volley queue and returns the JSON reply as a
 * ResultItem to a RequestCallBack, tagged with the request code what. Every URL first passes
 * through toServerUrl, so one system property can redirect all requests. ALoginWithUserName and
 * ARegsiterSettingInfo only forward to StringRequest.
 */
package com.telrerex.enterprise.http;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telrerex.enterprise.comm.java.ResultItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class TelrerexManager {

	/**
	 * When the system property telrerex.server is set (e.g. http://127.0.0.1:8080), the url's
	 * scheme, host and port are replaced with it; path and query are kept.
	 */
	static String toServerUrl(String url) {
		String server = System.getProperty("telrerex.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		// The pattern matches the scheme, "://" and the host part up to the first /, ? or #; e.g.
		// with the property set to a local address on port 8080, only that leading part of a URL
		// is swapped. quoteReplacement keeps any $ or \ in the property from acting as group
		// references.
		return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
	}

	public static void StringRequest(Context context, String url, final HashMap<String, String> params,
			final RequestCallBack callBack, final int what) {
		StringRequest request = new StringRequest(Request.Method.POST, toServerUrl(url),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultItem result;
						try {
							result = new ResultItem(new JSONObject(response));
						} catch (JSONException e) {
							// A non-JSON body is reported as a Volley ParseError through onError,
							// so callers handle one error path.
							callBack.onError(what, new ParseError(e));
							return;
						}
						callBack.onSuccess(what, result);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callBack.onError(what, error);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				// Volley sends this map form-encoded as the POST body.
				return params;
			}
		};
		// Replies are not stored in Volley's cache, so each request goes to the network.
		request.setShouldCache(false);
		// The queue is the app-wide one from VolleyFactory, created on first use.
		VolleyFactory.getInstance(context).getRequestQueue().add(request);
	}

	public static void ALoginWithUserName(Context context, String url, HashMap<String, String> params,
			RequestCallBack callBack, int what) {
		StringRequest(context, url, params, callBack, what);
	}

	public static void ARegsiterSettingInfo(Context context, String url, HashMap<String, String> params,
			RequestCallBack callBack, int what) {
		StringRequest(context, url, params, callBack, what);
	}
}
