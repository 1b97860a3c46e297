/*
 * Holds one bank's limit record as plain mutable properties with getter and setter pairs and no
 * validation. The three limits are text, so a caller must parse them before comparing amounts,
 * while id and bankId are ints that read as 0 until set.
 */
package com.sytalix.finance.bean;

public class BankLimit {

    /**
     * Comparing limits as Strings is lexical: "5000" compares greater than "20000" because '5'
     * follows '2'.
     */
    private String monthLimit;
    private String penLimit;
    private String contactTel;
    private String bankName;
    private String dayLimit;
    private int bankId;
    private String type;
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public int getBankId() {
        return bankId;
    }

    public void setPenLimit(String penLimit) {
        this.penLimit = penLimit;
    }

    public String getPenLimit() {
        return penLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setMonthLimit(String monthLimit) {
        this.monthLimit = monthLimit;
    }

    public String getMonthLimit() {
        return monthLimit;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
