/*
 * Holds the details of one bank card: id, opening and issuing bank names, phone, card number,
 * credit type as both an int code and a display string, cardholder name, signing status and
 * creation time. Its fields are a subset of those in BankcardListBean.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * 银行卡详情
 */
public class BankcardDetailBean {
    private String id;
    private String openName;
    private String issueBankName;
    private String phoneNum;
    private String cardNumber;
    /**
     * creditTypeStr and creditType are set separately, so nothing keeps the text in step with the
     * int code.
     */
    private String creditTypeStr;
    private int creditType;
    private String cardholderName;
    /**
     * signStatus and creditType are ints and read 0 when unset.
     */
    private int signStatus;
    /**
     * gmtCreate is a plain string, and no date parsing or format is applied here.
     */
    private String gmtCreate;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getIssueBankName() {
        return issueBankName;
    }

    public void setIssueBankName(String issueBankName) {
        this.issueBankName = issueBankName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCreditTypeStr() {
        return creditTypeStr;
    }

    public void setCreditTypeStr(String creditTypeStr) {
        this.creditTypeStr = creditTypeStr;
    }

    public int getCreditType() {
        return creditType;
    }

    public void setCreditType(int creditType) {
        this.creditType = creditType;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
