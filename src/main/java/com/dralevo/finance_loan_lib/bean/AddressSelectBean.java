/*
 * Holds one chosen place: its province, city, district, an address title, and its latitude and
 * longitude as doubles. Each field is read and written only through plain accessors, which do no
 * checks.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * A place: its address parts and coordinates.
 */
public class AddressSelectBean {

    private String province;
    private String city;
    private String district;
    private String addressTitle;
    /**
     * Defaults to 0.0 until set, so a place whose coordinates were never filled reads as 0,0.
     */
    private double lat;
    /**
     * Also 0.0 until set. Keep it paired with lat, since a point needs both values.
     */
    private double lng;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
