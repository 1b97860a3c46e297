// stand-in for LoadSir (com.kingja.loadsir, not served), only what this project calls.
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;

/** Switches the registered target between its content and the state pages. */
public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /** Works from any thread; the switch itself happens on the main thread. */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadLayout.showCallback(callbackClass);
            }
        });
    }

    public LoadService setCallBack(final Class<? extends Callback> callbackClass, final Transport transport) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                loadLayout.setCallBack(callbackClass, transport);
            }
        });
        return this;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
