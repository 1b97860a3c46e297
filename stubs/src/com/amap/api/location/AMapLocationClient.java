// stand-in for the AMap location SDK (com.amap.api.location, a location service and device), only what this project calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A location client whose "device" reports one fixed place, read from system properties when a
 * fix is made:
 * amap.location.errorCode (default 0), amap.location.province (default 广东省),
 * amap.location.city (default 深圳市), amap.location.latitude (22.5431),
 * amap.location.longitude (114.0579).
 * startLocation delivers a fix on the main thread, then every interval until stopLocation,
 * or only once with setOnceLocation(true).
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        int errorCode = Integer.parseInt(System.getProperty("amap.location.errorCode", "0"));
        location.setErrorCode(errorCode);
        if (errorCode == 0) {
            location.setProvince(System.getProperty("amap.location.province", "广东省"));
            location.setCity(System.getProperty("amap.location.city", "深圳市"));
            location.setLatitude(Double.parseDouble(System.getProperty("amap.location.latitude", "22.5431")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.location.longitude", "114.0579")));
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
