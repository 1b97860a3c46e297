// stand-in for DoKit (com.didichuxing.doraemonkit, a debug panel; the served build is AndroidX), only what this project calls.
package com.didichuxing.doraemonkit;

import android.app.Application;

/** No debug panel: install does nothing. */
public class DoraemonKit {

    public static void install(Application app, String productId) {
    }
}
