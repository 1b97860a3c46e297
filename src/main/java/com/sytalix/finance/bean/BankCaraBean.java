/*
 * Holds one bank card record as plain mutable properties, each read and written through a getter
 * and setter pair with no checks or conversion. The identifiers userId, bankId and id are ints
 * that default to 0, while every other field, the status flags included, is text that callers must
 * compare or parse themselves.
 */
package com.sytalix.finance.bean;

public class BankCaraBean {
    private String phoneNum;
    private String bankName;
    private String signNo;
    private String openAreacode;
    private String type;
    /**
     * An int field cannot hold null, so a missing value reads back as 0 and cannot be told apart
     * from a real 0.
     */
    private int userId;
    private String payClass;
    private String imgUrl;
    private int bankId;
    /**
     * bankNo and phoneNum are text, so leading zeros and any formatting characters are kept
     * exactly as given.
     */
    private String bankNo;
    private int id;
    private String userType;
    private String openName;
    /**
     * status, signStatus, activateStatus and isSalary are free text; the class defines no allowed
     * values, so any check against them lives with the caller.
     */
    private String status;
    private String signStatus; // 电子签名
    private String activateStatus;// 账户激活状态
    private String isSalary; // 是否设置为工资卡

    /**
     * Getters return the stored reference as is; a field that was never set returns null.
     */
    public String getIsSalary() {
        return isSalary;
    }

    public void setIsSalary(String isSalary) {
        this.isSalary = isSalary;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getActivateStatus() {
        return activateStatus;
    }

    public void setActivateStatus(String activateStatus) {
        this.activateStatus = activateStatus;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setOpenAreacode(String openAreacode) {
        this.openAreacode = openAreacode;
    }

    public String getOpenAreacode() {
        return openAreacode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setPayClass(String payClass) {
        this.payClass = payClass;
    }

    public String getPayClass() {
        return payClass;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * setId overwrites without regard to userId or bankId; the three ids are not kept consistent
     * with each other here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getOpenName() {
        return openName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
