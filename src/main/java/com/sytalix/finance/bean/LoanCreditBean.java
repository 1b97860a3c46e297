/*
 * Carries four String values, each with a plain getter and setter, all null until set; nothing in
 * the class relates the amount fields to one another, so any sum or difference among them is
 * computed by callers after parsing the text.
 */
package com.sytalix.finance.bean;

public class LoanCreditBean {
    private String freezonMoney;

    private String companyName;

    private String totalMoney;

    private String remainMoney;

    public String getFreezonMoney() {
        return freezonMoney;
    }

    public void setFreezonMoney(String freezonMoney) {
        this.freezonMoney = freezonMoney;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setRemainMoney(String remainMoney) {
        this.remainMoney = remainMoney;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

}
