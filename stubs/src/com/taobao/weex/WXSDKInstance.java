// stand-in for Weex (com.taobao.weex, part of the uni-app runtime, not served), only what this project calls.
package com.taobao.weex;

import android.content.Context;

/** One rendered page; its components use its Context. */
public class WXSDKInstance {

    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
