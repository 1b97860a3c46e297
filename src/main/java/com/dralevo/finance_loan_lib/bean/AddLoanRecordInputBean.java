/*
 * Carries the fields of a loan application: agent name, card number, phone, the loaner code, the
 * credit and product being drawn on, limit and requested amount, bank card, repayment type,
 * period, location, payment password and an optional explanation. It is a plain holder with paired
 * getters and setters and no validation or derived values.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * 申请贷款参数
 */
public class AddLoanRecordInputBean {
    private String agentName;
    private String cardNo;
    private String phone;
    /**
     * loaner and repayType are ints and read 0 when unset, while every String field except
     * loanExplain reads null.
     */
    private int loaner;
    private String creditId;
    /**
     * loanableLimit and applyMoney are both strings, so nothing here checks that either is numeric
     * or compares the requested amount with the limit.
     */
    private String loanableLimit;
    private String applyMoney;
    private String loanProductId;
    private String bankCardId;
    private int repayType;
    private String loanPeriodId;
    private String applyLocation;
    /**
     * The property is spelled paypwd here, unlike payPwd in ABCRepayInterestInputBean, and
     * getPaypwd returns the stored value unchanged.
     */
    private String paypwd;
    /**
     * loanExplain starts as an empty string, so an application with no explanation still returns a
     * non-null value.
     */
    private String loanExplain = "";

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getLoaner() {
        return loaner;
    }

    public void setLoaner(int loaner) {
        this.loaner = loaner;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getLoanableLimit() {
        return loanableLimit;
    }

    public void setLoanableLimit(String loanableLimit) {
        this.loanableLimit = loanableLimit;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getLoanProductId() {
        return loanProductId;
    }

    public void setLoanProductId(String loanProductId) {
        this.loanProductId = loanProductId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }

    public String getLoanPeriodId() {
        return loanPeriodId;
    }

    public void setLoanPeriodId(String loanPeriodId) {
        this.loanPeriodId = loanPeriodId;
    }

    public String getApplyLocation() {
        return applyLocation;
    }

    public void setApplyLocation(String applyLocation) {
        this.applyLocation = applyLocation;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getLoanExplain() {
        return loanExplain;
    }

    public void setLoanExplain(String loanExplain) {
        this.loanExplain = loanExplain;
    }
}
