/*
 * Adds the fields of a route request on top of what BaseUniModel holds: app version, a random
 * number, a timestamp, an employee number and the target URL in parameters. Every field is a
 * string, and each setter stores its value without any check.
 */
package com.zenraren.employee.model;

public class RouterModel extends BaseUniModel {
    private String appVersion; // 版本号
    private String randomNumber;// 随机数，防重复提交，随机生成的数据字段
    /**
     * Kept as a plain string, so its format and unit are whatever the caller puts in.
     */
    private String timestamp;
    private String empNo;// 员工编号
    private String parameters; //跳转的url

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
}
