/*
 * Plain bean with three string properties passed as JSON. A field missing from the JSON stays
 * null, and nothing here checks the domain, mobile number or photo address.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 小程序获取的应用信息（以 JSON 回传）
 */
public class AppInfoModel {
    private String appDomain;
    private String mobile;
    private String photoUrl;

    public String getAppDomain() {
        return appDomain;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
