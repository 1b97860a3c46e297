/*
 * Turns one ProductDetailListBean into a grouped form. Loan length, repay type and status sit at
 * the top, and a list of ActualListBean money ranges, each with an id and annual rate, sits below.
 * The constructor seeds the list with one range from the source bean, and addActualList appends
 * more. getActualListBean then scans the list in order to pick the range that fits a money amount.
 * All bounds are Strings parsed with Double.valueOf when the lookup runs.
 */
package com.dralevo.finance_loan_lib.bean;

import app.share.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailListBean2 {

    private int loanLengthRecord;
    private int loanLengthType;
    private int repayType;
    private int status;
    /**
     * The initializer is replaced by a fresh list in the constructor, so this list is never the
     * one actually used.
     */
    private List<ActualListBean> actualList = new ArrayList<>();
    private String minApplyMoney;
    private String maxApplyMoney;

    /**
     * bean must be non-null. Min and max come through the source's scaling getters, so a source
     * min of "1" is stored here as "10000.0".
     */
    public ProductDetailListBean2(ProductDetailListBean bean) {

        loanLengthRecord = bean.getLoanLengthRecord();
        loanLengthType = bean.getLoanLengthType();
        repayType = bean.getRepayType();
        status = bean.getStatus();
        minApplyMoney = bean.getMinApplyMoney();
        maxApplyMoney = bean.getMaxApplyMoney();
        actualList = new ArrayList<>();
        // The first entry gets the same scaled bounds as the top-level fields, plus the source id
        // and annual rate taken unscaled.
        actualList.add(new ActualListBean(
                bean.getId(),
                bean.getMinApplyMoney(),
                bean.getMaxApplyMoney(),
                bean.getAnnualRate()));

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the live list, so changes a caller makes through it affect what getActualListBean
     * scans.
     */
    public List<ActualListBean> getActualList() {
        return actualList;
    }

    public void setActualList(List<ActualListBean> actualList) {
        this.actualList = actualList;
    }

    /**
     * Appends after existing entries; because getActualListBean scans in list order, an earlier
     * entry wins when two ranges both fit.
     */
    public void addActualList(ActualListBean actualListBean) {
        this.actualList.add(actualListBean);
    }


    public String getMinApplyMoney() {
        // An empty stored value reads as "0", so callers always get a parseable number string; the
        // same rule applies to the max getter.
        return StringUtils.isEmptyString(minApplyMoney) ? "0" : minApplyMoney;
    }

    public void setMinApplyMoney(String minApplyMoney) {
        this.minApplyMoney = minApplyMoney;
    }

    public String getMaxApplyMoney() {
        return StringUtils.isEmptyString(maxApplyMoney) ? "0" : maxApplyMoney;
    }

    public void setMaxApplyMoney(String maxApplyMoney) {
        this.maxApplyMoney = maxApplyMoney;
    }

    // Returns the entry whose [min, max) range contains the money, else one whose max equals it;
    // falls back to the first entry
    public ActualListBean getActualListBean(String money) {
        // Empty money skips parsing and returns the first entry; get(0) throws
        // IndexOutOfBoundsException if the list has been emptied or replaced by an empty list.
        if (StringUtils.isEmptyString(money)) {
            return actualList.get(0);
        }
        for (int i = 0; i < actualList.size(); i++) {
            // Bounds come through getters that turn empty values into "0"; Double.valueOf throws
            // NumberFormatException on other non-numeric text.
            Double min = Double.valueOf(actualList.get(i).getMinApplyMoney());
            Double max = Double.valueOf(actualList.get(i).getMaxApplyMoney());
            Double m = Double.valueOf(money);
            // The upper bound is exclusive. With min "10000.0" and max "50000.0", a money of 50000
            // fails this entry and, unless a later entry holds it, the second pass below takes it.
            if (min <= m && m < max) {
                return actualList.get(i);
            }
        }
        // No range held the money as [min, max); accept an entry whose max equals it.
        for (int i = 0; i < actualList.size(); i++) {
            Double min = Double.valueOf(actualList.get(i).getMinApplyMoney());
            Double max = Double.valueOf(actualList.get(i).getMaxApplyMoney());
            Double m = Double.valueOf(money);
            // The lower bound is exclusive here, so this pass only adds the case m equals max. An
            // entry whose min and max are both "0" never matches in either pass.
            if (min < m && m <= max) {
                return actualList.get(i);
            }
        }
        // Reached when money lies outside every range. For example, 500 against a single range of
        // 10000.0 to 50000.0 fails both passes and gets this first entry.
        return actualList.get(0);
    }

    /**
     * One money range with its id and annual rate; its min and max getters read empty values as
     * "0", like the outer class.
     */
    public static class ActualListBean {

        public ActualListBean(String id, String minApplyMoney, String maxApplyMoney, String annualRate) {
            this.id = id;
            this.minApplyMoney = minApplyMoney;
            this.maxApplyMoney = maxApplyMoney;
            this.annualRate = annualRate;
        }

        /**
         * Fields are declared after the constructor that sets them; Java allows this, and order
         * has no effect.
         */
        private String id;
        private String minApplyMoney;
        private String maxApplyMoney;
        private String annualRate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMinApplyMoney() {
            // Returning "0" for empty keeps Double.valueOf in getActualListBean from failing on an
            // empty string.
            return StringUtils.isEmptyString(minApplyMoney) ? "0" : minApplyMoney;
        }

        public void setMinApplyMoney(String minApplyMoney) {
            this.minApplyMoney = minApplyMoney;
        }

        public String getMaxApplyMoney() {
            return StringUtils.isEmptyString(maxApplyMoney) ? "0" : maxApplyMoney;
        }

        public void setMaxApplyMoney(String maxApplyMoney) {
            this.maxApplyMoney = maxApplyMoney;
        }

        public String getAnnualRate() {
            return annualRate;
        }

        public void setAnnualRate(String annualRate) {
            this.annualRate = annualRate;
        }
    }
}
