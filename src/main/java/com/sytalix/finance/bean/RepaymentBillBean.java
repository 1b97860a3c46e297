/*
 * Holds eleven String fields, each with a getter and setter that store and return values
 * unchanged. Interest, money and time values stay text, and nothing in the class computes one from
 * another, so totals or remaining amounts are worked out by callers after parsing.
 */
package com.sytalix.finance.bean;

public class RepaymentBillBean {
    private String loanMoney;

    private String createTime;

    private String id;

    private String moneySource;

    /**
     * A single String despite the name, not a java.util.List; any items packed inside must be
     * split or parsed by callers.
     */
    private String list;

    private String completeTime;

    /**
     * Separate from repayingInterest below; setting one never updates the other, so keeping the
     * two in step is up to callers.
     */
    private String repayInterest;

    private String repayingInterest;
    /**
     * 标名称
     */
    private String borrow_product_name;

    private String serialNum;

    private String type;

    /**
     * The accessor names keep the underscore, so the bean property is borrow_product_name.
     */
    public String getBorrow_product_name() {
        return borrow_product_name;
    }

    public void setBorrow_product_name(String borrow_product_name) {
        this.borrow_product_name = borrow_product_name;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSerialNum() {
        return serialNum;
    }


    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getRepayInterest() {
        return repayInterest;
    }

    public void setRepayInterest(String repayInterest) {
        this.repayInterest = repayInterest;
    }

    public String getRepayingInterest() {
        return repayingInterest;
    }

    public void setRepayingInterest(String repayingInterest) {
        this.repayingInterest = repayingInterest;
    }

    public String getMoneySource() {
        return moneySource;
    }

    public void setMoneySource(String moneySource) {
        this.moneySource = moneySource;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
