/*
 * Holds one record as twenty-two private fields, each with its own setter and getter that store
 * and return the value unchanged, with no validation, parsing or defaults. Most values are
 * Strings, including those whose names mention money, rate or time, so a caller that needs
 * arithmetic or ordering must parse them and handle null or malformed text itself. The four int
 * fields read 0 until set, which cannot be told apart from a real 0. Instances are mutable and
 * unsynchronized, so one instance shared across threads needs outside locking.
 */
package com.sytalix.finance.bean;

public class FinaceBean {
    private String investType;

    private String lastTime;

    private String serialNum;

    private String showName;

    private String loanType;

    /**
     * Amounts held as text compare lexically, not numerically: "100".compareTo("20") is negative,
     * so sorting records by this field puts 100 before 20 unless callers parse it first.
     */
    private String startMoney;

    private String startLine;

    private String realMoney;

    private String type;

    /**
     * Declared int here but String in LoanRecordBean, so copying this value between the two types
     * needs Integer.parseInt one way and String.valueOf the other.
     */
    private int deadLine;

    /**
     * A String despite the is prefix; because its accessors are getIsBugHand and setIsBugHand,
     * bean introspection reports a property named isBugHand, not bugHand.
     */
    private String isBugHand;

    private String loanMoney;

    private String biddingProgress;

    private int loanElem;

    /**
     * Stored as text: Double.parseDouble("8.5") yields 8.5, but a null value throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String investRate;

    private String loanStatus;
    /**
     * Another String with an is prefix, exposed as property isSell; it is null until set, so an
     * equality test should call equals on the other operand rather than on this value.
     */
    private String isSell;
    private int totalInvestMan;

    private String sysTime;

    private int compCoreId;

    private String id;

    private String loanUnit;

    public void setInvestType(String investType) {
        this.investType = investType;
    }

    public String getInvestType() {
        return investType;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartLine(String startLine) {
        this.startLine = startLine;
    }

    public String getStartLine() {
        return startLine;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDeadLine(int deadLine) {
        this.deadLine = deadLine;
    }

    public int getDeadLine() {
        return deadLine;
    }

    public void setIsBugHand(String isBugHand) {
        this.isBugHand = isBugHand;
    }

    public String getIsBugHand() {
        return isBugHand;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setBiddingProgress(String biddingProgress) {
        this.biddingProgress = biddingProgress;
    }

    public String getBiddingProgress() {
        return biddingProgress;
    }

    public void setLoanElem(int loanElem) {
        this.loanElem = loanElem;
    }

    public int getLoanElem() {
        return loanElem;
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

    public void setTotalInvestMan(int totalInvestMan) {
        this.totalInvestMan = totalInvestMan;
    }

    public int getTotalInvestMan() {
        return totalInvestMan;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setCompCoreId(int compCoreId) {
        this.compCoreId = compCoreId;
    }

    public int getCompCoreId() {
        return compCoreId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLoanUnit(String loanUnit) {
        this.loanUnit = loanUnit;
    }

    public String getLoanUnit() {
        return loanUnit;
    }

    public String getIsSell() {
        return isSell;
    }

    public void setIsSell(String isSell) {
        this.isSell = isSell;
    }

}
