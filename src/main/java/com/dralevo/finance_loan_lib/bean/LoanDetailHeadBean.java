/*
 * Mutable holder for loan summary figures: a current repay day, repay and remaining amounts, and
 * several overdue fee amounts, all as Strings. Each accessor only stores or returns a field, with
 * no totals computed.
 */
package com.dralevo.finance_loan_lib.bean;

public class LoanDetailHeadBean {

    private String curRepayDay;
    private String repayMoney;
    private String waitOverdueFee;
    private String totalOverdueFee;

    /**
     * These accessors come before the fields they use; Java resolves fields anywhere in the class,
     * so declaration order does not matter.
     */
    public String getOverdueFine() {
        return overdueFine;
    }

    public void setOverdueFine(String overdueFine) {
        this.overdueFine = overdueFine;
    }

    public String getOverdueCapitalFee() {
        return overdueCapitalFee;
    }

    public void setOverdueCapitalFee(String overdueCapitalFee) {
        this.overdueCapitalFee = overdueCapitalFee;
    }

    public String getOverdueInterestFee() {
        return overdueInterestFee;
    }

    public void setOverdueInterestFee(String overdueInterestFee) {
        this.overdueInterestFee = overdueInterestFee;
    }

    /**
     * Separate from waitOverdueFee and totalOverdueFee; nothing here sums these three into the
     * total.
     */
    private String overdueFine;
    private String overdueCapitalFee;
    private String overdueInterestFee;

    /**
     * Null until set, like every field in this class, since none has an initializer.
     */
    private String waitRepayMoney;

    public String getCurRepayDay() {
        return curRepayDay;
    }

    public void setCurRepayDay(String curRepayDay) {
        this.curRepayDay = curRepayDay;
    }

    public String getRepayMoney() {
        return repayMoney;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }

    public String getWaitOverdueFee() {
        return waitOverdueFee;
    }

    public void setWaitOverdueFee(String waitOverdueFee) {
        this.waitOverdueFee = waitOverdueFee;
    }

    public String getTotalOverdueFee() {
        return totalOverdueFee;
    }

    public void setTotalOverdueFee(String totalOverdueFee) {
        this.totalOverdueFee = totalOverdueFee;
    }


    public String getWaitRepayMoney() {
        return waitRepayMoney;
    }

    public void setWaitRepayMoney(String waitRepayMoney) {
        this.waitRepayMoney = waitRepayMoney;
    }
}
