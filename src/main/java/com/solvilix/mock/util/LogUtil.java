/*
 * Logs mock traffic at debug level under the tag MockApi.
 */
package com.solvilix.mock.util;

import android.util.Log;

/**
 * 模拟接口日志
 */
public class LogUtil {
    private static final String TAG = "MockApi";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
