/*
 * Holds one record's values as plain mutable properties: each field has a getter and a setter that
 * store and return the value unchanged, with no checks, conversion or derived state. Every field
 * but totalInvestMan is a String, so amounts, rates, times and statuses are kept as text, and any
 * caller that computes with them must parse them itself. No call order is required; a fresh
 * instance reports null for every String and 0 for totalInvestMan until the matching setter runs.
 */
package com.sytalix.finance.bean;

/**
 * Has only the implicit no-argument constructor and implements neither Parcelable nor
 * Serializable, so it cannot be put into a Parcel or Bundle as one object without first copying
 * its fields out.
 */
public class ActiviteDetialBean {
    private String loanElem;
    private String couldInvest;
    private String showName;
    /**
     * lastTime, startInvestTime, sysTime and deadline are raw text; the class fixes no format and
     * never compares them.
     */
    private String lastTime;
    private String dealId;
    /**
     * The money fields are all text, and comparing them as Strings is lexical, so "100" sorts
     * before "20" because '1' comes before '2'.
     */
    private String maxInvestMoney;
    private String type;
    private String loanId;
    private String rateCalculateType;
    private String remainMoney;
    private String loanUnit;
    private String repayType;
    /**
     * The only primitive field: an unset count reads as 0, which cannot be told apart from a count
     * explicitly set to 0.
     */
    private int totalInvestMan;
    private String loanMoney;
    private String investRate;
    private String introductions;
    private String startInvestMoney;
    private String loanStatus;
    /**
     * A String here, while FianceDetialBean keeps deadline as an int, so copying between the two
     * classes needs an explicit conversion.
     */
    private String deadline;
    private String increaselMoney;
    private String startInvestTime;
    private String sysTime;

    /**
     * Setters overwrite the field directly, so passing null clears a value that was set before.
     */
    public void setIncreaselMoney(String increaselMoney) {
        this.increaselMoney = increaselMoney;
    }

    public String getIncreaselMoney() {
        return increaselMoney;
    }

    public void setStartInvestTime(String startInvestTime) {
        this.startInvestTime = startInvestTime;
    }

    public String getStartInvestTime() {
        return startInvestTime;
    }

    /**
     * Accepts any int, including negative values; no range check is made.
     */
    public void setTotalInvestMan(int totalInvestMan) {
        this.totalInvestMan = totalInvestMan;
    }

    public int getTotalInvestMan() {
        return totalInvestMan;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setLoanUnit(String loanUnit) {
        this.loanUnit = loanUnit;
    }

    public String getLoanUnit() {
        return loanUnit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealId() {
        return dealId;
    }

    public void setStartInvestMoney(String startInvestMoney) {
        this.startInvestMoney = startInvestMoney;
    }

    public String getStartInvestMoney() {
        return startInvestMoney;
    }

    public void setLoanElem(String loanElem) {
        this.loanElem = loanElem;
    }

    public String getLoanElem() {
        return loanElem;
    }

    public void setIntroductions(String introductions) {
        this.introductions = introductions;
    }

    public String getIntroductions() {
        return introductions;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setInvestRate(String investRate) {
        this.investRate = investRate;
    }

    public String getInvestRate() {
        return investRate;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public void setCouldInvest(String couldInvest) {
        this.couldInvest = couldInvest;
    }

    public String getCouldInvest() {
        return couldInvest;
    }

    public void setMaxInvestMoney(String maxInvestMoney) {
        this.maxInvestMoney = maxInvestMoney;
    }

    public String getMaxInvestMoney() {
        return maxInvestMoney;
    }

    public void setRateCalculateType(String rateCalculateType) {
        this.rateCalculateType = rateCalculateType;
    }

    public String getRateCalculateType() {
        return rateCalculateType;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setRemainMoney(String remainMoney) {
        this.remainMoney = remainMoney;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getLoanId() {
        return loanId;
    }
}
