/*
 * Holds a calculated breakdown for an early principal repayment. It carries principal and
 * interest, interest still owed and interest overpaid, the overdue, prepayment and overtime fees,
 * and the total. It also holds the amount available for early repayment, a minimum amount and the
 * affected loan record ids. Values arrive through setters and are read back unchanged. No sum is
 * computed here, so repayTotal is whatever was set and is not derived from the other amounts.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class AdvanceRepayCapitalCalculateBean {

    /**
     * waitRepayMoney : 可提前还款的金额
     * capital : 应还本金
     * interest : 应还利息
     * needRepayInterest : 需还利息
     * moreRepayInterest : 多还利息
     * overdueFee : 逾期费用
     * preRepayFee : 提前还款费
     * overMoney : 超期费
     * repayTotal : 还款总额
     * loanRecordIdList : 贷款id列表
     */

    private String capital;
    private String interest;
    private String needRepayInterest;
    private String moreRepayInterest;
    private String overdueFee;
    private String preRepayFee;
    private String overMoney;
    private String repayTotal;
    /**
     * minLoaningMoney is the only amount stored as a double, reading 0.0 when unset, while the
     * string amounts read null. The field of the same name in
     * AdvanceRepayInterestBean.DetailVoListBean is a String, so moving a value between them needs
     * a conversion.
     */
    private double minLoaningMoney;
    private String waitRepayMoney;

    public double getMinLoaningMoney() {
        return minLoaningMoney;
    }

    public void setMinLoaningMoney(double minLoaningMoney) {
        this.minLoaningMoney = minLoaningMoney;
    }

    public String getWaitRepayMoney() {
        return waitRepayMoney;
    }

    public void setWaitRepayMoney(String waitRepayMoney) {
        this.waitRepayMoney = waitRepayMoney;
    }

    /**
     * Although declared below the first accessors, this is an ordinary instance field: null until
     * set, and the setter keeps the caller's list reference without copying.
     */
    private List<String> loanRecordIdList;

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getNeedRepayInterest() {
        return needRepayInterest;
    }

    public void setNeedRepayInterest(String needRepayInterest) {
        this.needRepayInterest = needRepayInterest;
    }

    public String getMoreRepayInterest() {
        return moreRepayInterest;
    }

    public void setMoreRepayInterest(String moreRepayInterest) {
        this.moreRepayInterest = moreRepayInterest;
    }

    public String getOverdueFee() {
        return overdueFee;
    }

    public void setOverdueFee(String overdueFee) {
        this.overdueFee = overdueFee;
    }

    public String getPreRepayFee() {
        return preRepayFee;
    }

    public void setPreRepayFee(String preRepayFee) {
        this.preRepayFee = preRepayFee;
    }

    public String getOverMoney() {
        return overMoney;
    }

    public void setOverMoney(String overMoney) {
        this.overMoney = overMoney;
    }

    public String getRepayTotal() {
        return repayTotal;
    }

    public void setRepayTotal(String repayTotal) {
        this.repayTotal = repayTotal;
    }

    public List<String> getLoanRecordIdList() {
        return loanRecordIdList;
    }

    public void setLoanRecordIdList(List<String> loanRecordIdList) {
        this.loanRecordIdList = loanRecordIdList;
    }
}
