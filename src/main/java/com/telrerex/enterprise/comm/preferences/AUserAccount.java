/*
 * Reads and writes the logged-in account's values as strings in one SharedPreferences file, using
 * static methods that look the file up again on each call. writeInformation and upData store
 * values, and getKey and getAccountPsw read them back. Each write is committed synchronously. The
 * file name matches the one AUserAccountPre uses, so both classes see the same stored keys.
 */
package com.telrerex.enterprise.comm.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 当前登录帐号
 */
public final class AUserAccount {

    /**
     * Created lazily by getInstance and then returned on every later call.
     */
    private static AUserAccount instance = null;

    /**
     * Name of the preferences file; any class that opens this name reads the same keys.
     */
    private final static String ID = "com_telrerex_user_android";

    private AUserAccount () {

    }

    public static AUserAccount getInstance(Context context) {
        if (instance == null) {
            instance = new AUserAccount();
        }
        return instance;
    }

    /** writeInfomation
     * @param pInfo 需要写入的信息
     */
    public static void writeInformation(Context context, HashMap<String, String> pInfo) {
        // A null context makes the call do nothing, but a null map would still throw on the
        // iterator below.
        if (context != null) {
            SharedPreferences preference = context.getSharedPreferences(ID, Context.MODE_APPEND);
            Iterator<Map.Entry<String, String>> iterator = pInfo.entrySet().iterator();

            SharedPreferences.Editor editor = preference.edit();

            Map.Entry<String, String> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                Log.v("TelreRex", "保存信息 key:" + key);
                editor.putString(key, value);
            }

            // All entries go into one editor, so they are committed together in a single write.
            editor.commit();
        }
    }

    /** getAccountPsw
     * @return 获取到的密码账号信息
     */
    public static HashMap<String, String> getAccountPsw(Context context) {
        // Stays null and is returned as null when context is null.
        HashMap<String, String> Info = null;
        if (context != null) {
            Info = new HashMap<String, String>();

            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(ID, Context.MODE_APPEND);
            String u_name = preferences.getString("u_name", "");
            String password = preferences.getString("password", "");
            String password_2 = preferences.getString("password_local", "");
            // Missing keys read as empty strings, except isSaved, which defaults to "0"; the
            // returned map always holds exactly these four keys.
            String issave = preferences.getString("isSaved", "0");
            Info.put("u_name", u_name);
            Info.put("password", password);
            Info.put("password_local", password_2);
            Info.put("isSaved", issave);

            Log.v("TelreRex", "获取到信息：" + Info.keySet().toString());
        }
        return Info;
    }

    /**
     * 更新数据
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void upData(Context context, String key, String value) {

        // There is no null check here, so a null context throws.
        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(ID, Context.MODE_APPEND);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        editor.commit();

    }

    /**
     * 获取数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static String getKey(Context context, String key) {

        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(ID, Context.MODE_APPEND);

        // Returns an empty string when the key was never written.
        return preference.getString(key, "");

    }

}
