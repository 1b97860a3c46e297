// stand-in for LoadSir (com.kingja.loadsir, not served), only what this project calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/** Stands in the target's place and shows either the original content or one state page. */
class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccess(View content) {
        SuccessCallback success = new SuccessCallback();
        success.setCallback(content, getContext(), onReloadListener);
        callbacks.put(SuccessCallback.class, success);
    }

    /** Each LoadLayout gets its own instance of a registered page, so its view is its own. */
    void addCallback(Callback prototype) {
        Callback callback;
        try {
            // A fresh instance from the no-argument constructor, so a registered callback's field
            // values don't carry over and a callback without that constructor fails here; LoadSir
            // itself gives each layout a serialized copy of the registered callback.
            callback = prototype.getClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("a Callback needs a public no-argument constructor: "
                    + prototype.getClass().getName(), e);
        }
        callback.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = getCallback(callbackClass);
        if (callbackClass.equals(currentCallback)) {
            return;
        }
        View view = callback.getRootView();
        removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = callbackClass;
    }

    void setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        Callback callback = getCallback(callbackClass);
        transport.order(getContext(), callback.getRootView());
    }

    private Callback getCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName()
                    + " was not added through LoadSir.beginBuilder().addCallback(...)");
        }
        return callback;
    }
}
