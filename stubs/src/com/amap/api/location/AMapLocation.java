// stand-in for the AMap location SDK (com.amap.api.location, a location service and device), only what this project calls.
package com.amap.api.location;

import android.location.Location;

/** A location fix; errorCode 0 means success, any other value a failed fix with no place. */
public class AMapLocation extends Location {

    private int errorCode;
    private String province = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setProvince(String province) {
        this.province = province;
    }

    void setCity(String city) {
        this.city = city;
    }
}
