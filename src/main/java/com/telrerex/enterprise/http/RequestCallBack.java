/*
 * Receives a parsed reply or a Volley error, tagged with the caller's request code.
 */
package com.telrerex.enterprise.http;

import com.android.volley.VolleyError;
import com.telrerex.enterprise.comm.java.ResultItem;

public interface RequestCallBack {

	void onSuccess(int what, ResultItem result);

	void onError(int what, VolleyError error);
}
