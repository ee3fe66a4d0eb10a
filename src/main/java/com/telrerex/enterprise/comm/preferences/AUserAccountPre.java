/*
 * Manages the same SharedPreferences file as AUserAccount, with static helpers to clear it, store
 * and read strings and booleans, and rebuild the saved login as a map. Each method fetches the
 * file through the application context and commits its writes synchronously, so a value one method
 * writes can be read at once by the others. upDataBoolean stores booleans while every other writer
 * stores strings, so each key must be read back with the getter of its own type.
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
public final class AUserAccountPre {

    /**
     * Created lazily by getInstance and then returned on every later call.
     */
    private static AUserAccountPre instance = null;

    /**
     * Same name as AUserAccount's file, so clear here also removes the keys that class wrote.
     */
    private final static String FILENAME = "com_telrerex_user_android";

    private AUserAccountPre() {

    }

    public static AUserAccountPre getInstance(Context context) {
        if (instance == null) {
            instance = new AUserAccountPre();
        }
        return instance;
    }

    public static void clear(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_APPEND);
            SharedPreferences.Editor editor = preferences.edit();
            // Removes every key in the file, including u_name, password and isSaved; later reads
            // then get their defaults.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * writeInformation
     *
     * @param pInfo 需要写入的信息
     */
    public static void writeInformation(Context context, HashMap<String, String> pInfo) {
        if (context != null) {
            SharedPreferences preference = context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_APPEND);
            // Each entry is stored as a string under its own key; keys already in the file but
            // absent from the map are kept.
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

            editor.commit();
        }
    }

    /**
     * write string type
     *
     * @param key   key
     * @param value value
     */
    public static void writeInformation(Context context, String key,
                                        String value) {
        // Does nothing when context is null, unlike upDataString, which throws on a null context.
        if (context != null) {
            SharedPreferences preference = context.getApplicationContext()
                    .getSharedPreferences(FILENAME,
                            Context.MODE_APPEND);

            SharedPreferences.Editor editor = preference.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * getAccountPsw
     *
     * @return 获取到的密码账号信息
     */
    public static HashMap<String, String> getAccountPsw(Context context) {
        HashMap<String, String> Info = null;
        if (context != null) {
            Info = new HashMap<String, String>();

            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_APPEND);
            String u_name = preferences.getString("u_name", "");
            String password = preferences.getString("password", "");
            // Absent name and password keys read as empty strings, and an absent isSaved flag
            // reads as "0".
            String password_2 = preferences.getString("password_local", "");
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
    public static void upDataString(Context context, String key, String value) {
        // Same write as the three-argument writeInformation, but without the null check on
        // context.
        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(FILENAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 更新数据
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void upDataBoolean(Context context, String key,
                                     boolean value) {

        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(FILENAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = preference.edit();
        // Stored as a boolean, so the key must be read with getBooleanKey; reading it with
        // getStringKey would throw ClassCastException.
        editor.putBoolean(key, value);
        editor.commit();

    }

    /**
     * 获取String数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static String getStringKey(Context context, String key) {

        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(FILENAME, Context.MODE_APPEND);

        // Returns an empty string when the key is absent.
        return preference.getString(key, "");

    }

    /**
     * 获取boolean数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static boolean getBooleanKey(Context context, String key) {

        SharedPreferences preference = context.getApplicationContext()
                .getSharedPreferences(FILENAME, Context.MODE_APPEND);

        // Returns false when the key is absent; a key stored as a string by the other writers
        // throws ClassCastException here.
        return preference.getBoolean(key, false);
    }

}
