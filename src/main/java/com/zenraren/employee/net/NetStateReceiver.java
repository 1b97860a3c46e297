/*
 * Turns connectivity broadcasts into sticky NetEvent posts on the default EventBus. onReceive
 * reads the NetworkInfo extra, maps it to a NetType through NetworkUtils, and posts that type's
 * value. Sticky posts keep the last state for subscribers that register later.
 * unRegisterAllObserver detaches the receiver from the application held by NetworkManager.
 */
package com.zenraren.employee.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenraren.employee.event.NetEvent;
import com.zenraren.employee.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Read before the action test. It is null when the extra is absent and is passed to
        // NetworkUtils.getNetType as it is.
        NetworkInfo info = intent.getParcelableExtra(
                ConnectivityManager.EXTRA_NETWORK_INFO);

        String action = intent.getAction();

        // Other actions are ignored. equalsIgnoreCase is called on the constant, so a null action
        // simply fails the test.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) {
            NetworkUtils.NetType type = NetworkUtils.getNetType(info);

            post(type);
        }
    }

    private void post(NetworkUtils.NetType value) {
        // postSticky replaces the previous sticky NetEvent, so only the latest state is kept.
        EventBus.getDefault().postSticky(new NetEvent(value.value));
    }

    public void unRegisterAllObserver() {
        NetworkManager.getInstance().getApplication().unregisterReceiver(this);
    }
}
