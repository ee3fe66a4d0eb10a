/*
 * Posts a form with one shared loopj AsyncHttpClient and hands the reply to a ResultCallBackAsync
 * under the caller's request code. The URL first passes through TelrerexManager.toServerUrl. A
 * body that is not a JSON object goes to onError with the exception text instead of onSuccess, and
 * HTTP failures go to onError with the throwable's text. sendAuthCode and ARegister only forward
 * to requestOnceWithURLString.
 */
package com.telrerex.enterprise.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telrerex.enterprise.comm.java.ResultItem;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

public final class HttpManager {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void requestOnceWithURLString(Context context, String url, RequestParams params,
			final ResultCallBackAsync callBack, final int what) {
		client.post(context, TelrerexManager.toServerUrl(url), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ResultItem result;
				try {
					result = new ResultItem(new JSONObject(responseString));
				} catch (Exception e) {
					callBack.onError(what, e.toString());
					return;
				}
				callBack.onSuccess(what, result);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// String.valueOf gives "null" when no throwable is passed.
				callBack.onError(what, String.valueOf(throwable));
			}
		});
	}

	public static void sendAuthCode(Context context, String url, RequestParams params,
			ResultCallBackAsync callBack, int what) {
		requestOnceWithURLString(context, url, params, callBack, what);
	}

	public static void ARegister(Context context, String url, RequestParams params,
			ResultCallBackAsync callBack, int what) {
		requestOnceWithURLString(context, url, params, callBack, what);
	}
}
