package com.dralevo.finance_loan_lib.bean;

/**
 * Holds four login-time String values, each with a plain getter and setter and no default, so any
 * field that is never set reads as null.
 */
public class FinanceLoginInputBean {

    /**
     * 用户属性
     */
    private String userProp;
    /**
     * 登录地点
     */
    private String loginLocation;
    /**
     * 平台
     */
    private String platform;
    /**
     * 渠道用户名
     */
    private String channelUserName;

    public String getUserProp() {
        return userProp;
    }

    public void setUserProp(String userProp) {
        this.userProp = userProp;
    }

    public String getLoginLocation() {
        return loginLocation;
    }

    public void setLoginLocation(String loginLocation) {
        this.loginLocation = loginLocation;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public String getChannelUserName() {
        return channelUserName;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }


}
