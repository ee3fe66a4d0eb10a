// Stand-in for the Baidu push SDK's PushManager: no push service here, so there are never messages.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	public static int getMessageCounts(Context context) {
		return 0;
	}
}
