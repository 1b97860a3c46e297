/*
 * Bundles the session and user values a uni mini program needs at launch; they are set once
 * through the constructor and read only through getters, so a JSON serializer turns the getter
 * names into the keys the mini program receives.
 */
package com.zenraren.employee.model;

/**
 * 类描述: 启动 uni小程序时传入的参数（以 JSON 传给小程序）
 */
public class UniArgsModel {
    private String token;
    private String tokenKey;
    private String userId;
    private String language;
    private String empNo;
    private String userName;
    private String domain;
    private String timestamp;
    private String randomNumber;
    // 跳转时的原始 JSON
    private String args;
    private String redirectPath;

    /**
     * All eleven parameters are Strings, so swapping two of them still compiles; keep each call's
     * argument order matching this list.
     */
    public UniArgsModel(String token, String tokenKey, String userId, String language, String empNo, String userName,
                        String domain, String timestamp, String randomNumber, String args, String redirectPath) {
        this.token = token;
        this.tokenKey = tokenKey;
        this.userId = userId;
        this.language = language;
        this.empNo = empNo;
        this.userName = userName;
        this.domain = domain;
        this.timestamp = timestamp;
        this.randomNumber = randomNumber;
        this.args = args;
        this.redirectPath = redirectPath;
    }

    public String getToken() {
        return token;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public String getEmpNo() {
        return empNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public String getArgs() {
        return args;
    }

    public String getRedirectPath() {
        return redirectPath;
    }
}
