/*
 * Mutable holder for one loan record, with every field a String, including ids, the rate, money
 * amounts, periods and the creation time. Getters and setters only store and return values, with
 * no parsing, defaults or validation, so any field that is never set reads null. Numeric or date
 * use of these values requires the reader to parse them and handle failure.
 */
package com.dralevo.finance_loan_lib.bean;

public class LoanRecordDetailBean {
    private String loanProductName;
    private String id;
    /**
     * Kept apart from displayLoanStatus; setting one never updates the other.
     */
    private String loanStatus;
    /**
     * A String with no parsing here, so its form is whatever the caller set.
     */
    private String loanRate;
    private String loanerId;
    private String applyMoney;
    /**
     * waitRepayOverdue and overdueTotal are independent; neither is derived from the other.
     */
    private String waitRepayOverdue;
    private String recentRepayDate;
    private String bankCard;
    private String overdueTotal;
    private String recentRepayMoney;
    /**
     * A String here, while other beans in this package hold repayType as an int; values cannot be
     * passed between them without conversion.
     */
    private String repayType;
    private String agreementPeriod;
    private String loanPeriod;
    /**
     * Held as one String; this bean does no splitting into separate IDs.
     */
    private String protocolIds;
    private String displayLoanStatus;
    /**
     * A String, not a date type, so ordering or date arithmetic needs parsing by the reader.
     */
    private String gmtCreate;
    private String moneySource;
    private String applyDescription;

    /**
     * Accessors follow a different order than the fields; the order has no effect on behaviour.
     */
    public String getApplyDescription() {
        return applyDescription;
    }

    public void setApplyDescription(String applyDescription) {
        this.applyDescription = applyDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoanerId() {
        return loanerId;
    }

    public void setLoanerId(String loanerId) {
        this.loanerId = loanerId;
    }

    public String getLoanProductName() {
        return loanProductName;
    }

    public void setLoanProductName(String loanProductName) {
        this.loanProductName = loanProductName;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getDisplayLoanStatus() {
        return displayLoanStatus;
    }

    public void setDisplayLoanStatus(String displayLoanStatus) {
        this.displayLoanStatus = displayLoanStatus;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getWaitRepayOverdue() {
        return waitRepayOverdue;
    }

    public void setWaitRepayOverdue(String waitRepayOverdue) {
        this.waitRepayOverdue = waitRepayOverdue;
    }

    public String getOverdueTotal() {
        return overdueTotal;
    }

    public void setOverdueTotal(String overdueTotal) {
        this.overdueTotal = overdueTotal;
    }

    public String getRecentRepayDate() {
        return recentRepayDate;
    }

    public void setRecentRepayDate(String recentRepayDate) {
        this.recentRepayDate = recentRepayDate;
    }

    public String getRecentRepayMoney() {
        return recentRepayMoney;
    }

    public void setRecentRepayMoney(String recentRepayMoney) {
        this.recentRepayMoney = recentRepayMoney;
    }


    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public String getAgreementPeriod() {
        return agreementPeriod;
    }

    public void setAgreementPeriod(String agreementPeriod) {
        this.agreementPeriod = agreementPeriod;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getProtocolIds() {
        return protocolIds;
    }

    public void setProtocolIds(String protocolIds) {
        this.protocolIds = protocolIds;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }



    public String getMoneySource() {
        return moneySource;
    }

    public void setMoneySource(String moneySource) {
        this.moneySource = moneySource;
    }

}
