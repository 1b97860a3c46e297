/*
 * Holds one salary record as plain strings: an id, the month, the amounts due, deducted and paid,
 * and a verify time. Implementing Serializable lets a whole record be written out by Java
 * serialization as one object.
 */
package com.zenraren.employee.model;

import java.io.Serializable;

public class SalaryModel implements Serializable {
    private String id;
    /**
     * Amounts stay strings, so no arithmetic or range check happens here. No code in this class
     * relates shouldSalary, totalDebit and actualSalary to one another.
     */
    private String shouldSalary;
    private String month;
    private String actualSalary;
    private String totalDebit;
    private String verifyTime;

    public String getShouldSalary() {
        return shouldSalary;
    }

    public void setShouldSalary(String shouldSalary) {
        this.shouldSalary = shouldSalary;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getActualSalary() {
        return actualSalary;
    }

    public void setActualSalary(String actualSalary) {
        this.actualSalary = actualSalary;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }
}
