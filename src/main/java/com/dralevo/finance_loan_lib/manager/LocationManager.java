/*
 * Turns the device's last known position into a one-line address string. requestLocation checks
 * permissions, picks the network provider over GPS and reads getLastKnownLocation. It then
 * reverse-geocodes the result through getAddress and joins province, city, district and title.
 * Each early exit reports false with an empty string, and success is reported only when the joined
 * address is non-empty. No location updates are requested, so the result is only as fresh as the
 * cached fix.
 */
package com.dralevo.finance_loan_lib.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import app.share.com.utils.AndroidPermission;
import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.bean.AddressSelectBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;

import java.util.List;

/**
 *位置
 */
public class LocationManager {
    /**
     * A lazily created instance shared across the process.
     */
    private static LocationManager locationManager;
    /**
     * The most recently chosen provider, overwritten on every request.
     */
    private String provider;

    public static LocationManager getInstance() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        return locationManager;
    }


    public void requestLocation(final Activity activity, final ResultsCallback callback) {
        Location location = null;
        // The first check goes through AndroidPermission, and a platform check follows before the
        // location is read.
        if (!AndroidPermission.accessLocationPermission(activity)) {
            callback.callback(false, "");
            return;
        }
        // The platform LocationManager has the same simple name as this class, hence the fully
        // qualified type.
        android.location.LocationManager locationManager = (android.location.LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        provider = judgeProvider(locationManager,activity);
        if (provider != null) {
            // On API 23 and above the method stops only when fine and coarse permission are both
            // denied; either one granted is enough to proceed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback.callback(false, "");
                return;
            }
            // Only the cached fix is read; it is null when the provider has none yet.
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // getAddress takes longitude first and latitude second, matching the argument
                // order used here.
                AddressSelectBean addressSelectBean = getAddress(activity, location.getLongitude(), location.getLatitude());
                String mAddress = StringUtils.getNotNullStr(addressSelectBean.getProvince()) +
                        StringUtils.getNotNullStr(addressSelectBean.getCity()) +
                        StringUtils.getNotNullStr(addressSelectBean.getDistrict()) +
                        StringUtils.getNotNullStr(addressSelectBean.getAddressTitle());


                // The success flag follows whether the joined string is non-empty, so a location
                // the geocoder could not resolve reports false.
                callback.callback(StringUtils.isNotEmptyString(mAddress), mAddress);

            } else {
                callback.callback(false, "");
            }
        } else {
            callback.callback(false, "");
        }
    }

    /**
     * Only enabled providers are considered; network wins over GPS when both are on, and any other
     * provider list yields null.
     */
    private String judgeProvider(android.location.LocationManager locationManager, Activity activity) {
        List<String> prodiverlist = locationManager.getProviders(true);
        if (prodiverlist.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
            return android.location.LocationManager.NETWORK_PROVIDER;
        } else if (prodiverlist.contains(android.location.LocationManager.GPS_PROVIDER)) {
            return android.location.LocationManager.GPS_PROVIDER;
        } else {
            return null;
        }
    }

    /**
     * Geocoder.getFromLocation takes latitude first, so the arguments are reordered here; only one
     * result is requested.
     */
    public AddressSelectBean getAddress(Context context, double longitude, double latitude) {
        Geocoder geocoder = new Geocoder(context);
        List<Address> addList = null;
        AddressSelectBean addressSelectBean = new AddressSelectBean();
        try {
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            // When there is no result the bean stays empty, and lat and lng are not set either.
            if (addList.size() > 0) {
                Address address = addList.get(0);
                addressSelectBean.setProvince(address.getAdminArea());
                addressSelectBean.setCity(address.getLocality());
                addressSelectBean.setDistrict(address.getSubLocality());
                // The title prefers the feature name and falls back to the thoroughfare when that
                // name is empty.
                addressSelectBean.setAddressTitle(StringUtils.isNotEmptyString(address.getFeatureName()) ? address.getFeatureName() : address.getThoroughfare());
                addressSelectBean.setLat(latitude);
                addressSelectBean.setLng(longitude);
            }
        } catch (Exception e) {
            // Geocoder exceptions are printed and swallowed, and the caller receives a bean with
            // no fields set.
            e.printStackTrace();
        }

        return addressSelectBean;
    }


}
