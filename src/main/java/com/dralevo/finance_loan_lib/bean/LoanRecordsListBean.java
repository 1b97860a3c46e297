/*
 * Wraps one page of loan records as a list of nested ResultBean rows, each with id, amount, status
 * and creation time. All values are strings, stored and returned as given.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

/**
 * A page of the user's loan records.
 */
public class LoanRecordsListBean {

    /**
     * Null until setResult is called, so callers must handle null as well as an empty page.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One loan record: its id, amount, status (e.g. "using", "overdue") and when it was applied for.
     */
    public static class ResultBean {
        private String id;
        /**
         * A string, not a number; parse it before doing arithmetic with it.
         */
        private String applyMoney;
        /**
         * Compared as a string; a status outside the expected words is stored unchanged.
         */
        private String loanStatus;
        /**
         * Kept exactly as received; no date parsing happens here.
         */
        private String gmtCreate;

        public String getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(String applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
