// stand-in for Tinker (com.tencent.tinker, not served): only the entry classes Bugly's Beta.installTinker() loads.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

/**
 * The application delegate of a hot-fix install. This app's Application is no Tinker application,
 * so none is ever made and Beta.installTinker() logs that and returns.
 */
public abstract class ApplicationLike {

    private final Application application;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
