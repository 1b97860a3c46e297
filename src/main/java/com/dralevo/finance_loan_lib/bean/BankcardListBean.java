/*
 * Holds one entry of a bank card list. It has every field of BankcardDetailBean plus image name
 * and URL, a time message, bank id, a usability code and a reason. It only stores values, so
 * nothing here decides whether a card can be used or builds any display text.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * 银行卡列表
 */
public class BankcardListBean {
    private String id;
    private String openName;
    private String issueBankName;
    private String phoneNum;
    private String cardNumber;
    private String creditTypeStr;
    /**
     * imgName and imgUrl are independent strings, and nothing builds the URL from the name.
     */
    private String imgName;
    private String imgUrl;
    private String timeMessage;
    /**
     * bankId is a separate field from id, and this class does not relate the two.
     */
    private String bankId;
    private String reason;
    private int creditType;
    /**
     * canUse is an int rather than a boolean and reads 0 when unset; reason is set separately, and
     * no link between the two is enforced.
     */
    private int canUse;
    private String cardholderName;
    private int signStatus;
    /**
     * gmtCreate and timeMessage are both plain strings with no parsing or formatting applied.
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

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getTimeMessage() {
        return timeMessage;
    }

    public void setTimeMessage(String timeMessage) {
        this.timeMessage = timeMessage;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
