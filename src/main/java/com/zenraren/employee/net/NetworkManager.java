/*
 * Watches connectivity for the whole app through a lazily created singleton: init picks the
 * listener type by Android version and registers it, and unRegisterAllObserver undoes that. init
 * must run before getApplication or getConnectivityManager, which return null until then.
 */
package com.zenraren.employee.net;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * 网络状态监听：7.0 及以上注册 NetworkCallbackImpl，以下注册 NetStateReceiver；
 * 两者都以粘性 NetEvent 发出当前网络类型
 */
public class NetworkManager {

    private Application application;
    private ConnectivityManager connectivityManager;
    private NetworkCallbackImpl networkCallback;
    private NetStateReceiver netStateReceiver;

    /**
     * Holder is loaded only on the first getInstance call, and JVM class initialisation creates
     * INSTANCE exactly once across threads.
     */
    private static class Holder {
        private static final NetworkManager INSTANCE = new NetworkManager();
    }

    public static NetworkManager getInstance() {
        return Holder.INSTANCE;
    }

    private NetworkManager() {
    }

    public void init(Application application) {
        this.application = application;
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback exists from API 24 (N), which is why older versions fall
        // back to the connectivity broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new NetworkCallbackImpl();
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            netStateReceiver = new NetStateReceiver();
            application.registerReceiver(netStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 移除 init 注册的监听（未注册时不做任何事）
     */
    public void unRegisterAllObserver() {
        if (networkCallback != null) {
            networkCallback.unRegisterAllObserver();
            // Nulling the field is what lets a second call skip past both branches.
            networkCallback = null;
        }
        if (netStateReceiver != null) {
            netStateReceiver.unRegisterAllObserver();
            netStateReceiver = null;
        }
    }

    public Application getApplication() {
        return application;
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }
}
