package com.sytalix.finance.base;

/**
 * Data holder for one routing request, filled from JSON by fastjson through its getters and
 * setters, whose names fix the JSON keys. FinanceRouterManager reads only empNo, randomNumber,
 * timestamp and startUriAndroid; the other fields are carried along for callers. Every field is a
 * String except startType.
 */
public class FinanceRouterModel {

    private String empNo;
    private String randomNumber;
    private String signData;
    private String timestamp;
    private String uniAppId;
    /**
     * An int, so if the JSON omits it the value stays at 0, not null.
     */
    private int startType;
    private String parameters;
    /**
     * Passed as the last argument to the auto-login call.
     */
    private String startUriAndroid;
    private String classNameAndroid;
    private String methodNameAndroid;

    public String getStartUriAndroid() {
        return startUriAndroid;
    }

    public void setStartUriAndroid(String startUriAndroid) {
        this.startUriAndroid = startUriAndroid;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getUniAppId() {
        return uniAppId;
    }

    public void setUniAppId(String uniAppId) {
        this.uniAppId = uniAppId;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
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
