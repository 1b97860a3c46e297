/*
 * Groups the repayment plan rows used by the repay pages. The outer class has no fields of its own
 * and only scopes the nested DetailVoListBean. Each row describes one due instalment: the total
 * due now split into capital and interest, the overdue interest fee, the lend time, the original
 * loan amount, the product name, and the current and last period. All values are plain strings
 * with no parsing or checks.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * The repayment plan rows of the repay pages.
 */
public class RepayFirstPageBean {

    /**
     * One due instalment of a loan. Amounts are decimal strings.
     */
    public static class DetailVoListBean {
        /**
         * Stored as given; nothing here checks that it equals capital plus interest plus fees.
         */
        private String curRepayTotal;
        private String lendTime;
        private String applyMoney;
        /**
         * A string like the others, so period numbers must be parsed before comparing. For
         * example, "10" sorts before "9" as text.
         */
        private String curPeriod;
        /**
         * Paired with curPeriod; curPeriod equal to maxPeriod marks the last instalment only if
         * both parse to the same number.
         */
        private String maxPeriod;
        private String curRepayCapital;
        private String curRepayInterest;
        /**
         * Null until set, separate from a fee of "0".
         */
        private String overdueInterestFee;
        private String loanProductName;

        public String getCurRepayTotal() {
            return curRepayTotal;
        }

        public void setCurRepayTotal(String curRepayTotal) {
            this.curRepayTotal = curRepayTotal;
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

        public String getCurPeriod() {
            return curPeriod;
        }

        public void setCurPeriod(String curPeriod) {
            this.curPeriod = curPeriod;
        }

        public String getMaxPeriod() {
            return maxPeriod;
        }

        public void setMaxPeriod(String maxPeriod) {
            this.maxPeriod = maxPeriod;
        }

        public String getCurRepayCapital() {
            return curRepayCapital;
        }

        public void setCurRepayCapital(String curRepayCapital) {
            this.curRepayCapital = curRepayCapital;
        }

        public String getCurRepayInterest() {
            return curRepayInterest;
        }

        public void setCurRepayInterest(String curRepayInterest) {
            this.curRepayInterest = curRepayInterest;
        }

        public String getOverdueInterestFee() {
            return overdueInterestFee;
        }

        public void setOverdueInterestFee(String overdueInterestFee) {
            this.overdueInterestFee = overdueInterestFee;
        }

        public String getLoanProductName() {
            return loanProductName;
        }

        public void setLoanProductName(String loanProductName) {
            this.loanProductName = loanProductName;
        }
    }
}
