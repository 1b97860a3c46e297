/*
 * Holds one location client for the whole app, set to report continuously every 2000 ms;
 * registerListener starts it and stop halts it.
 */
package com.zenraren.employee.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenraren.employee.EmployeeApplication;

/**
 * 高德定位：注册监听即开始连续定位，stop 移除监听并停止定位
 */
public class LocationUtil {

    private final AMapLocationClient client;

    private static class Holder {
        private static final LocationUtil INSTANCE = new LocationUtil();
    }

    public static LocationUtil getInstance() {
        return Holder.INSTANCE;
    }

    private LocationUtil() {
        client = new AMapLocationClient(EmployeeApplication.getContext());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(false).setInterval(2000));
    }

    public void registerListener(AMapLocationListener listener) {
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void stop(AMapLocationListener listener) {
        client.unRegisterLocationListener(listener);
        // Because the client is shared, stop ends updates for every caller, not only the one
        // passing its listener.
        client.stopLocation();
    }
}
