/*
 * Describes one repayment in full. It combines the same amount breakdown as a repayment row with
 * the loan it belongs to: the product label, applied amount, lend and expiry times, and the loan
 * record id. All values are strings stored as given, read and written only through plain
 * accessors. The loan record id is the field that ties this detail back to its loan.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * One repayment with the loan it belongs to (loan/mobile/repayDetail/getRepayRecordDetail). Amounts are decimal strings.
 */
public class RepayHistoryDetailBean {

    /**
     * The total paid, as a decimal string; nothing here checks it against the part fields below.
     */
    private String repayAmount;
    /**
     * Text to display as given.
     */
    private String displayLoanProduct;
    private String repayCapital;
    private String repayInterest;
    private String overdueInterestFee;
    private String overdueCapitalFee;
    private String overdueFine;
    private String preRepayFee;
    /**
     * The loan's original amount, separate from this repayment's repayAmount.
     */
    private String applyMoney;
    /**
     * Kept exactly as received; no date parsing happens here.
     */
    private String gmtLend;
    /**
     * Also unparsed. Comparing it with gmtLend needs parsing first, because text order may not be
     * date order.
     */
    private String gmtExpire;
    private String displayDataSource;
    /**
     * Identifies the owning loan record; null until set.
     */
    private String loanRecordId;

    public String getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getDisplayLoanProduct() {
        return displayLoanProduct;
    }

    public void setDisplayLoanProduct(String displayLoanProduct) {
        this.displayLoanProduct = displayLoanProduct;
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

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getGmtLend() {
        return gmtLend;
    }

    public void setGmtLend(String gmtLend) {
        this.gmtLend = gmtLend;
    }

    public String getGmtExpire() {
        return gmtExpire;
    }

    public void setGmtExpire(String gmtExpire) {
        this.gmtExpire = gmtExpire;
    }

    public String getDisplayDataSource() {
        return displayDataSource;
    }

    public void setDisplayDataSource(String displayDataSource) {
        this.displayDataSource = displayDataSource;
    }

    public String getLoanRecordId() {
        return loanRecordId;
    }

    public void setLoanRecordId(String loanRecordId) {
        this.loanRecordId = loanRecordId;
    }
}
