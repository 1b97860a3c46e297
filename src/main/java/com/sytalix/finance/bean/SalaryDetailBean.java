/*
 * Holds twelve String fields with a getter and setter each and no logic, so every amount is stored
 * exactly as given. None of the values is computed from the others: the class never sums the debit
 * fields or subtracts them from another amount, and callers must parse the text before doing any
 * arithmetic.
 */
package com.sytalix.finance.bean;

public class SalaryDetailBean {
    /**
     * Not derived: with shouldSalary set to "5000" and totalDebit to "800", this still returns
     * whatever was stored, or null, and never "4200".
     */
    private String actualSalary;

    private String shouldSalary;

    /**
     * Independent of socialSecurity, otherDebit and personalTax; changing any of those leaves this
     * value as it was.
     */
    private String totalDebit;

    private String postSalary;

    private String monthReward;

    private String monthPerformanceSalary;

    private String additionalSalary;

    /**
     * A String like the others, so it need not be numeric; whatever text is set comes back
     * unchanged.
     */
    private String attendance;

    private String socialSecurity;

    private String otherDebit;

    private String personalTax;

    /**
     * Used as spelled; its accessors getRewark and setRewark expose a bean property named rewark.
     */
    private String rewark;

    public String getActualSalary() {
        return actualSalary;
    }

    public void setActualSalary(String actualSalary) {
        this.actualSalary = actualSalary;
    }

    public String getShouldSalary() {
        return shouldSalary;
    }

    public void setShouldSalary(String shouldSalary) {
        this.shouldSalary = shouldSalary;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    public String getPostSalary() {
        return postSalary;
    }

    public void setPostSalary(String postSalary) {
        this.postSalary = postSalary;
    }

    public String getMonthReward() {
        return monthReward;
    }

    public void setMonthReward(String monthReward) {
        this.monthReward = monthReward;
    }

    public String getMonthPerformanceSalary() {
        return monthPerformanceSalary;
    }

    public void setMonthPerformanceSalary(String monthPerformanceSalary) {
        this.monthPerformanceSalary = monthPerformanceSalary;
    }

    public String getAdditionalSalary() {
        return additionalSalary;
    }

    public void setAdditionalSalary(String additionalSalary) {
        this.additionalSalary = additionalSalary;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getOtherDebit() {
        return otherDebit;
    }

    public void setOtherDebit(String otherDebit) {
        this.otherDebit = otherDebit;
    }

    public String getPersonalTax() {
        return personalTax;
    }

    public void setPersonalTax(String personalTax) {
        this.personalTax = personalTax;
    }

    public String getRewark() {
        return rewark;
    }

    public void setRewark(String rewark) {
        this.rewark = rewark;
    }

}
