/*
 * Holds a calculated breakdown for an early interest repayment. It has the same principal,
 * interest, fee, total and id-list fields as AdvanceRepayCapitalCalculateBean, plus curRepayTotal,
 * but lacks that class's waitRepayMoney and minLoaningMoney. Every amount is a string set through
 * a setter and returned unchanged, and the class computes nothing.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class AdvanceRepayInterestCalculateBean {

    /**
     * capital : 本金
     * interest : 利息
     * curRepayTotal : 应还金额
     * needRepayInterest : 需还利息
     * moreRepayInterest : 多还利息
     * overdueFee : 逾期费
     * preRepayFee : 提前还款费
     * overMoney : 超期费
     * repayTotal : 还款总额
     * loanRecordIdList : 贷款id列表
     */

    private String capital;
    private String interest;
    /**
     * curRepayTotal and repayTotal are two independent fields, and neither is derived from the
     * other or from the individual amounts.
     */
    private String curRepayTotal;
    private String needRepayInterest;
    private String moreRepayInterest;
    /**
     * overdueFee, preRepayFee and overMoney are separate strings, and nothing here adds them into
     * repayTotal.
     */
    private String overdueFee;
    private String preRepayFee;
    private String overMoney;
    private String repayTotal;
    /**
     * The id list is null until set and is kept by reference, not copied.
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

    public String getCurRepayTotal() {
        return curRepayTotal;
    }

    public void setCurRepayTotal(String curRepayTotal) {
        this.curRepayTotal = curRepayTotal;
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
