/*
 * Describes one repayment of a loan: the total paid, when it was paid, the source label, and its
 * parts (capital, interest, overdue interest fee, overdue capital fee, overdue fine and prepayment
 * fee). Every value is a string set and read through plain accessors. Nothing here sums the parts
 * or checks them against repayAmount.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * One repayment of a loan (loan/mobile/repayDetail/queryRepayDetaiInfosByLoanRecordId). Amounts are decimal strings.
 */
public class RepayHistoryBean {

    /**
     * The total of this repayment as a decimal string; parse it, for example with BigDecimal,
     * before doing arithmetic.
     */
    private String repayAmount;
    /**
     * Kept exactly as received; no date parsing happens here.
     */
    private String repayTime;
    /**
     * Text to display as given, not a code to branch on.
     */
    private String displayDataSource;
    private String repayCapital;
    private String repayInterest;
    private String overdueInterestFee;
    /**
     * Null until set, separate from "0".
     */
    private String overdueCapitalFee;
    private String overdueFine;
    /**
     * A string like the other parts; a missing fee stays null.
     */
    private String preRepayFee;

    public String getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getDisplayDataSource() {
        return displayDataSource;
    }

    public void setDisplayDataSource(String displayDataSource) {
        this.displayDataSource = displayDataSource;
    }

    public String getRepayCapital() {
        return repayCapital;
    }

    public void setRepayCapital(String repayCapital) {
        this.repayCapital = repayCapital;
    }

    public String getRepayInterest() {
        return repayInterest;
    }

    public void setRepayInterest(String repayInterest) {
        this.repayInterest = repayInterest;
    }

    public String getOverdueInterestFee() {
        return overdueInterestFee;
    }

    public void setOverdueInterestFee(String overdueInterestFee) {
        this.overdueInterestFee = overdueInterestFee;
    }

    public String getOverdueCapitalFee() {
        return overdueCapitalFee;
    }

    public void setOverdueCapitalFee(String overdueCapitalFee) {
        this.overdueCapitalFee = overdueCapitalFee;
    }

    public String getOverdueFine() {
        return overdueFine;
    }

    public void setOverdueFine(String overdueFine) {
        this.overdueFine = overdueFine;
    }

    public String getPreRepayFee() {
        return preRepayFee;
    }

    public void setPreRepayFee(String preRepayFee) {
        this.preRepayFee = preRepayFee;
    }
}
