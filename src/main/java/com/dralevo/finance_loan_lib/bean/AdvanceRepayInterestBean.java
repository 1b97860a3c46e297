/*
 * Describes the loans that have outstanding amounts for early repayment. It holds a count, three
 * aggregate totals for money, interest and overdue fees, and one DetailVoListBean per loan. Each
 * entry repeats its own waiting money, interest and overdue-fee figures and adds a selectable
 * flag. Nothing here ties num to the list size or the totals to the sum of the entries, so each
 * value is set independently.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class AdvanceRepayInterestBean {

    /**
     * num is an int that reads 0 until set, and it is not updated when detailVoList is replaced.
     */
    private int num;
    private String waitRepayMoneyTotal;
    private String waitRepayInterestTotal;
    private String waitRepayOverdueFeeTotal;

    public String getWaitRepayOverdueFeeTotal() {
        return waitRepayOverdueFeeTotal;
    }

    public void setWaitRepayOverdueFeeTotal(String waitRepayOverdueFeeTotal) {
        this.waitRepayOverdueFeeTotal = waitRepayOverdueFeeTotal;
    }

    /**
     * The accessor pairs for the totals are interleaved rather than adjacent, but each one reads
     * or writes only its own field.
     */
    public String getWaitRepayInterestTotal() {
        return waitRepayInterestTotal;
    }

    public String getWaitRepayMoneyTotal() {
        return waitRepayMoneyTotal;
    }

    public void setWaitRepayMoneyTotal(String waitRepayMoneyTotal) {
        this.waitRepayMoneyTotal = waitRepayMoneyTotal;
    }

    public void setWaitRepayInterestTotal(String waitRepayInterestTotal) {
        this.waitRepayInterestTotal = waitRepayInterestTotal;
    }

    /**
     * Null until set; the setter keeps the caller's list reference, so adding or removing entries
     * through that reference changes what getDetailVoList returns.
     */
    private List<DetailVoListBean> detailVoList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<DetailVoListBean> getDetailVoList() {
        return detailVoList;
    }

    public void setDetailVoList(List<DetailVoListBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    /**
     * One loan in the list. Every amount and maxPeriod are strings, so sorting or summing entries
     * needs parsing by whoever reads them.
     */
    public static class DetailVoListBean {

        private String loanRecordId;
        private String applyMoney;
        private String lendTime;
        /**
         * minLoaningMoney is a String here but a double in AdvanceRepayCapitalCalculateBean.
         */
        private String minLoaningMoney;
        private String waitRepayInterest;
        private String waitRepayMoney;
        private String loanProductName;
        private String maxPeriod;
        private String waitRepayOverdueFeeTotal;
        /**
         * select is the only boolean and defaults to false, so each entry starts unselected until
         * setSelect(true) is called; its getter is isSelect, following the JavaBean form for
         * boolean properties.
         */
        private boolean select;

        public String getMinLoaningMoney() {
            return minLoaningMoney;
        }

        public void setMinLoaningMoney(String minLoaningMoney) {
            this.minLoaningMoney = minLoaningMoney;
        }

        public String getWaitRepayOverdueFeeTotal() {
            return waitRepayOverdueFeeTotal;
        }

        public void setWaitRepayOverdueFeeTotal(String waitRepayOverdueFeeTotal) {
            this.waitRepayOverdueFeeTotal = waitRepayOverdueFeeTotal;
        }

        public String getLoanRecordId() {
            return loanRecordId;
        }

        public void setLoanRecordId(String loanRecordId) {
            this.loanRecordId = loanRecordId;
        }

        public String getWaitRepayInterest() {
            return waitRepayInterest;
        }

        public void setWaitRepayInterest(String waitRepayInterest) {
            this.waitRepayInterest = waitRepayInterest;
        }

        public String getWaitRepayMoney() {
            return waitRepayMoney;
        }

        public void setWaitRepayMoney(String waitRepayMoney) {
            this.waitRepayMoney = waitRepayMoney;
        }

        public String getLoanProductName() {
            return loanProductName;
        }

        public void setLoanProductName(String loanProductName) {
            this.loanProductName = loanProductName;
        }

        public String getLendTime() {
            return lendTime;
        }

        public void setLendTime(String lendTime) {
            this.lendTime = lendTime;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getMaxPeriod() {
            return maxPeriod;
        }

        public void setMaxPeriod(String maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
