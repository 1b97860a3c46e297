// stand-in for the AMap location SDK (com.amap.api.location, a location service and device), only what this project calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
