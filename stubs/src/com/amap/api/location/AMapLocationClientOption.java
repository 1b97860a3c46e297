// stand-in for the AMap location SDK (com.amap.api.location, a location service and device), only what this project calls.
package com.amap.api.location;

/** Once-only or repeated fixes, and the time between repeated fixes. */
public class AMapLocationClientOption {

    private boolean onceLocation;
    private long interval = 2000;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
