/*
 * Key-value settings stored in one private SharedPreferences file. Every instance reads and writes
 * that same file, so values set through one instance are seen by the others.
 */
package com.jalmetor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储工具：保存在应用的 SharedPreferences 中
 */
public class MMKVUtils {
    private static final String NAME = "mmkv_default";
    private final SharedPreferences preferences;

    private MMKVUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The preferences are looked up through the given context each time, so values always belong to the
     * running application.
     */
    public static MMKVUtils getInstance(Context context) {
        // Makes a new wrapper on each call, which stays cheap because the framework hands back the
        // same preferences object for the same file name.
        return new MMKVUtils(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes to disk synchronously on the calling thread before it returns, so a
        // following read or a process exit sees the value. The other put methods and remove work
        // the same way.
        preferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public MMKVUtils remove(String key) {
        preferences.edit().remove(key).commit();
        return this;
    }
}
