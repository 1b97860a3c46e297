/*
 * Holds a record of ten String fields, each with a setter that stores its argument unchanged and a
 * getter that returns it, with no other logic. Because every value, including those named for
 * money and time, is text, any numeric or date handling is left to callers. Field names mix
 * camelCase with one snake_case name, and each accessor pair follows its field's spelling.
 */
package com.sytalix.finance.bean;

public class LoanRecordBean {

    /**
     * String here but int in FinaceBean, so moving this value between the two needs an explicit
     * conversion, and non-numeric text here cannot be copied across.
     */
    private String deadLine;

    private String loanType;

    private String loanMoney;

    private String createTime;

    private String moneySource;

    private String moneySourceName;

    private String id;

    private String orgId;

    private String serialNum;

    /**
     * Its accessors getBorrow_product_name and setBorrow_product_name give the bean property name
     * borrow_product_name, matching the same field in RepaymentBillBean.
     */
    private String borrow_product_name;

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


    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setMoneySource(String moneySource) {
        this.moneySource = moneySource;
    }

    public String getMoneySource() {
        return moneySource;
    }

    public void setMoneySourceName(String moneySourceName) {
        this.moneySourceName = moneySourceName;
    }

    public String getMoneySourceName() {
        return moneySourceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

}
