// stand-in for LoadSir (com.kingja.loadsir, not served), only what this project calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state pages set up once through beginBuilder()...commit(); register wraps a target
 * (a View that has a parent) in a LoadService.
 */
public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir();
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Takes only a View that has a parent; LoadSir's register takes any Object target, an Activity
     * among them.
     */
    public LoadService register(View content, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) {
            throw new IllegalStateException("the target view must have a parent");
        }
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);

        LoadLayout loadLayout = new LoadLayout(content.getContext(), onReloadListener);
        loadLayout.setupSuccess(content);
        for (Callback callback : callbacks) {
            loadLayout.addCallback(callback);
        }
        parent.addView(loadLayout, index, params);
        loadLayout.showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
        return new LoadService(loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this setup the one getDefault() uses. */
        public void commit() {
            LoadSir loadSir = getDefault();
            synchronized (loadSir) {
                loadSir.callbacks.clear();
                loadSir.callbacks.addAll(callbacks);
                loadSir.defaultCallback = defaultCallback;
            }
        }
    }
}
