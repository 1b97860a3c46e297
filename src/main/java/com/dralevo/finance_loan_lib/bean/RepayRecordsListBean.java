/*
 * Wraps one page of repayment records as a list of nested ListBean rows, each with id, amount,
 * display status and date. All values are strings stored and returned as given.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

/**
 * A page of the user's repayment records.
 */
public class RepayRecordsListBean {

    /**
     * Null until setList is called; handle that as well as an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One repayment record: its id, amount, status and date.
     */
    public static class ListBean {
        private String id;
        /**
         * A decimal string; parse it before any arithmetic.
         */
        private String repayAmount;
        /**
         * Text to display as given, not a code to branch on.
         */
        private String displayStatus;
        /**
         * Kept exactly as received; no date parsing happens here.
         */
        private String repayDate;

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getDisplayStatus() {
            return displayStatus;
        }

        public void setDisplayStatus(String displayStatus) {
            this.displayStatus = displayStatus;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
