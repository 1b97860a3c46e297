/*
 * Thin wrappers over Android's Log, where String.valueOf turns a null message into the text null.
 */
package com.jalmetor.common.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs under the default tag with the stack trace.
     */
    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
