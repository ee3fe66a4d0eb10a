/*
 * As RequestCallBack, but errors arrive as text from the async client.
 */
package com.telrerex.enterprise.http;

import com.telrerex.enterprise.comm.java.ResultItem;

public interface ResultCallBackAsync {

	void onSuccess(int what, ResultItem result);

	void onError(int what, String error);
}
