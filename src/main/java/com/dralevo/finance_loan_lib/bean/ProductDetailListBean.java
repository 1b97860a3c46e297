/*
 * Holds one loan product term: id, loan length, annual rate, repay type, status and a min and max
 * apply amount. The apply-money getters do not return the stored value. They pass it through
 * getMillionDollarsStr, which multiplies a non-empty value by 10000. A value set and then read
 * back therefore changes: setting "5" reads back "50000.0". ProductDetailListBean2 relies on these
 * getters to copy scaled amounts.
 */
package com.dralevo.finance_loan_lib.bean;

import app.share.com.utils.StringUtils;

public class ProductDetailListBean {

    private String id;
    private int loanLengthRecord;
    private int loanLengthType;
    private String annualRate;
    /**
     * Default "" so an unset amount passes through getMillionDollarsStr unchanged as an empty
     * string, rather than reaching Double.parseDouble.
     */
    private String maxApplyMoney = "";
    private String minApplyMoney = "";
    private int repayType;
    private int status;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLoanLengthRecord() {
        return loanLengthRecord;
    }

    public void setLoanLengthRecord(int loanLengthRecord) {
        this.loanLengthRecord = loanLengthRecord;
    }

    public int getLoanLengthType() {
        return loanLengthType;
    }

    public void setLoanLengthType(int loanLengthType) {
        this.loanLengthType = loanLengthType;
    }

    public int getRepayType() {
        return repayType;
    }

    public void setRepayType(int repayType) {
        this.repayType = repayType;
    }


    public String getAnnualRate() {
        return annualRate;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the scaled value, not the stored one; the stored field keeps the unscaled string.
     */
    public String getMinApplyMoney() {
        return getMillionDollarsStr(minApplyMoney);
    }

    public void setMinApplyMoney(String minApplyMoney) {
        this.minApplyMoney = minApplyMoney;
    }

    public String getMaxApplyMoney() {
        return getMillionDollarsStr(maxApplyMoney);
    }

    public void setMaxApplyMoney(String maxApplyMoney) {
        this.maxApplyMoney = maxApplyMoney;
    }


    //返回 str*10000
    private String getMillionDollarsStr(String str){
        // When StringUtils.isNotEmptyString rejects str, it is returned untouched with no scaling.
        if (StringUtils.isNotEmptyString(str)){
            // Double.parseDouble throws NumberFormatException on non-numeric text. Concatenation
            // uses Double.toString, so "5" becomes "50000.0", and "1000" becomes "1.0E7" because
            // results of 10^7 and above print in scientific notation.
            return (Double.parseDouble(str) * 10000) + "";
        }else {
            return str;
        }
    }

}
