package com.zenraren.employee.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zenraren.employee.EmployeeApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * Network kinds as posted in NetEvent; each value is the matching NoticeBar.NoticeBarType
     * type, so NONE shows the "no network" bar and the others dismiss it.
     */
    public enum NetType {
        MOBILE(2),
        WIFI(1),
        NONE(-1);

        public int value;

        NetType(int value) {
            this.value = value;
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A missing or unconnected network is NONE, Wi-Fi is WIFI, any other connected network
     * (cellular, ethernet...) is MOBILE.
     */
    public static NetType getNetType(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    /**
     * 当前连接的 WiFi 名称，未连接或无法读取时为 ""
     */
    public static String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) EmployeeApplication.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
