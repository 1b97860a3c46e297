// stand-in for Tinker (com.tencent.tinker, not served): only the entry classes Bugly's Beta.installTinker() loads.
package com.tencent.tinker.lib.util;

import android.util.Log;

/** Tinker's log, to android.util.Log. */
public class TinkerLog {

    public static void e(String tag, String format, Object... params) {
        Log.e(tag, params.length == 0 ? format : String.format(format, params));
    }
}
