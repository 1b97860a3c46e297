/*
 * Mutable holder for a repayment plan: overall totals, first-period total and date, and remaining
 * capital and interest, all as Strings, plus a list of per-period PlanVoListBean entries. The
 * getters and setters only store and return values. No totals are computed, and nothing checks
 * that the per-period entries add up to the overall figures.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

public class ExpectRepayPlanBean {

    /**
     * All money and date fields are Strings and are never parsed here, so their format depends on
     * whoever fills the bean.
     */
    private String repayTotal;
    private String repayCapital;
    private String repayInterest;
    private String firstPeriodRepayTotal;
    private String firstPeriodRepayDate;
    private String waitRepayCapital;
    private String waitRepayInterest;
    /**
     * Null until setPlanVoList runs; the list is stored and returned by reference, not copied.
     */
    private List<PlanVoListBean> planVoList;

    public String getRepayTotal() {
        return repayTotal;
    }

    public void setRepayTotal(String repayTotal) {
        this.repayTotal = repayTotal;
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

    public String getFirstPeriodRepayTotal() {
        return firstPeriodRepayTotal;
    }

    public void setFirstPeriodRepayTotal(String firstPeriodRepayTotal) {
        this.firstPeriodRepayTotal = firstPeriodRepayTotal;
    }

    public String getFirstPeriodRepayDate() {
        return firstPeriodRepayDate;
    }

    public void setFirstPeriodRepayDate(String firstPeriodRepayDate) {
        this.firstPeriodRepayDate = firstPeriodRepayDate;
    }

    public String getWaitRepayCapital() {
        return waitRepayCapital;
    }

    public void setWaitRepayCapital(String waitRepayCapital) {
        this.waitRepayCapital = waitRepayCapital;
    }

    public String getWaitRepayInterest() {
        return waitRepayInterest;
    }

    public void setWaitRepayInterest(String waitRepayInterest) {
        this.waitRepayInterest = waitRepayInterest;
    }

    public List<PlanVoListBean> getPlanVoList() {
        return planVoList;
    }

    public void setPlanVoList(List<PlanVoListBean> planVoList) {
        this.planVoList = planVoList;
    }

    /**
     * Static nested class for one period of the plan, so it can be built without an
     * ExpectRepayPlanBean instance.
     */
    public static class PlanVoListBean {

        /**
         * Typed as Object, unlike the other day field, so any value set is kept as is; a reader
         * must check its type before using it.
         */
        private Object curStartDay;
        private String curRepayDay;
        private String curRepayCapital;
        private String curRepayInterest;
        private String curRepayTotal;
        /**
         * A primitive int, so an entry whose isOverdue was never set reads 0.
         */
        private int isOverdue;

        public Object getCurStartDay() {
            return curStartDay;
        }

        public void setCurStartDay(Object curStartDay) {
            this.curStartDay = curStartDay;
        }

        public String getCurRepayDay() {
            return curRepayDay;
        }

        public void setCurRepayDay(String curRepayDay) {
            this.curRepayDay = curRepayDay;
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

        public String getCurRepayTotal() {
            return curRepayTotal;
        }

        public void setCurRepayTotal(String curRepayTotal) {
            this.curRepayTotal = curRepayTotal;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }
    }
}
