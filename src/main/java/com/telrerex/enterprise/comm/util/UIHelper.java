/*
 * Small Android UI helpers: a short toast, a direct phone call, and a length-based check on avatar
 * URLs.
 */
package com.telrerex.enterprise.comm.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class UIHelper {
    public static void Toast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String num) {
        Intent intent = new Intent();
        // ACTION_CALL starts the call without opening the dialer, which needs the CALL_PHONE
        // permission.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + num));
        context.startActivity(intent);
    }

    /**
     * 检查头像的URL是否合法
     *
     * @param headUrl 头像的URL
     */
    public static boolean isLegalHeadUrl(String headUrl) {
        if (headUrl != null && !headUrl.equals("") && headUrl.length() > 25)
            return true;
        else
            return false;
    }
}
