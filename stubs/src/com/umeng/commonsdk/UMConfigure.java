// stand-in for the Umeng common SDK (com.umeng.commonsdk, a push service), only what this project calls.
package com.umeng.commonsdk;

import android.content.Context;

/** Keeps the app key given to init; PushAgent.register needs it. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String appKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    /** The app key init was given, or null before init. */
    public static String getAppKey() {
        return appKey;
    }
}
