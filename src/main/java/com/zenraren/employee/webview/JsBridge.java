/*
 * Exposes dataEvent to page JavaScript. It shows the message as a toast over the current activity,
 * passes the code and message to the JsCallBack given at construction, then logs whether it ran on
 * the main thread.
 */
package com.zenraren.employee.webview;

import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.jalmetor.common.manager.AppManager;
import com.solvilix.mock.util.LogUtil;

public class JsBridge {
    private JsCallBack callBack;

    JsBridge(JsCallBack callBack){
        this.callBack = callBack;
    }

    @JavascriptInterface
    public void dataEvent(int data, String message) {
        Toast.makeText(AppManager.getInstance().getCurrent(), message, Toast.LENGTH_SHORT).show();
        callBack.onCallBack(data,message);

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            LogUtil.log("show toast sucess");
        } else {
            LogUtil.log("show toast error");
        }
    }

}
