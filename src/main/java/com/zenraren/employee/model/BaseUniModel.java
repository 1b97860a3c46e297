package com.zenraren.employee.model;

/**
 * 类描述: 跳转参数（原生页面、uni小程序、模块、网页共用）
 * Field names are the JSON names the server sends; RouterModel, ChannelItem, HomeCourseModel and
 * NoticeOtherModel.RecordsBean share them, so a JSON round trip carries them from one to another.
 */
public class BaseUniModel {
    // 启动地址：Activity 类名、小程序 appid、模块入口或网页地址
    private String startUriAndroid;
    // 启动类型：1 原生 2 uni小程序 3 模块 4 网页（RouterManager.RouterType）
    private int startType;
    private String appName;
    // 应用图标
    private String appUrl;
    private String domain;
    // 小程序内的跳转路径
    private String redirectPath;
    // 1 需要登录签名，0 不需要；null 时由 RouterManager 推断
    private Integer needLogin;
    // 模块跳转时反射调用的类与方法
    private String classNameAndroid;
    private String methodNameAndroid;

    public String getStartUriAndroid() {
        return startUriAndroid;
    }

    public void setStartUriAndroid(String startUriAndroid) {
        this.startUriAndroid = startUriAndroid;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getRedirectPath() {
        return redirectPath;
    }

    public void setRedirectPath(String redirectPath) {
        this.redirectPath = redirectPath;
    }

    public Integer getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Integer needLogin) {
        this.needLogin = needLogin;
    }

    public String getClassNameAndroid() {
        return classNameAndroid;
    }

    public void setClassNameAndroid(String classNameAndroid) {
        this.classNameAndroid = classNameAndroid;
    }

    public String getMethodNameAndroid() {
        return methodNameAndroid;
    }

    public void setMethodNameAndroid(String methodNameAndroid) {
        this.methodNameAndroid = methodNameAndroid;
    }
}
