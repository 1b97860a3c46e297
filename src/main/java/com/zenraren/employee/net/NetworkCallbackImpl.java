/*
 * Reports network changes from ConnectivityManager callbacks as sticky NetEvent posts on the
 * default EventBus, mapped to WIFI, MOBILE or NONE. onAvailable posts as soon as a network
 * appears. onCapabilitiesChanged posts again only once the network is validated. onLost posts
 * NONE. Because the posts are sticky, the last reported type stays available to subscribers that
 * register later.
 */
package com.zenraren.employee.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.zenraren.employee.event.NetEvent;
import com.zenraren.employee.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    private static final String TAG = "NetworkCallbackImpl";

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Log.e(TAG,"网络连接了");
        // Posts WIFI or MOBILE from the network's transport. A later validated
        // onCapabilitiesChanged may replace it.
        NetworkCapabilities capabilities = NetworkManager.getInstance().getConnectivityManager()
                .getNetworkCapabilities(network);
        // Any network without a Wi-Fi transport, or whose capabilities came back null, is reported
        // as MOBILE. That includes Ethernet or VPN networks.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            post(NetworkUtils.NetType.WIFI);
        } else {
            post(NetworkUtils.NetType.MOBILE);
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // Posts NONE whenever any network this callback tracks is lost, even if another one is
        // still connected.
        post(NetworkUtils.NetType.NONE);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // A capability change without validation posts nothing, so the value from onAvailable
        // stands until validation arrives.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                post(NetworkUtils.NetType.WIFI);
            } else {
                post(NetworkUtils.NetType.MOBILE);
            }
        }
    }

    private void post(NetworkUtils.NetType value) {
        EventBus.getDefault().postSticky(new NetEvent(value.value));
    }

    /**
     * Uses the ConnectivityManager held by NetworkManager. The platform throws
     * IllegalArgumentException when a callback that was never registered is unregistered.
     */
    public void unRegisterAllObserver() {
        NetworkManager.getInstance().getConnectivityManager().unregisterNetworkCallback(this);
    }
}
