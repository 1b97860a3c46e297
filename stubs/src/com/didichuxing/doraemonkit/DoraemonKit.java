// stand-in for DoKit (com.didichuxing.doraemonkit, a debug panel; the served build is AndroidX), only what this project calls.
package com.didichuxing.doraemonkit;

import android.app.Application;

/** No debug panel: install only records that it was called. */
public class DoraemonKit {

    private static volatile boolean installed;

    public static void install(Application app, String productId) {
        installed = true;
    }

    public static boolean isInstalled() {
        return installed;
    }
}
