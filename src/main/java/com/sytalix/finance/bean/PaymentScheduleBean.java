/*
 * Holds four String values, each with a plain getter and setter; any arithmetic on the amount
 * fields requires callers to parse the text.
 */
package com.sytalix.finance.bean;

public class PaymentScheduleBean {

    private String showInterest;

    /**
     * Kept as text, so sorting rows by it orders "10" before "2"; numeric order needs the parsed
     * values compared instead.
     */
    private String period;

    private String corpus;

    private String repayDate;

    public void setShowInterest(String showInterest) {
        this.showInterest = showInterest;
    }

    public String getShowInterest() {
        return showInterest;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public void setCorpus(String corpus) {
        this.corpus = corpus;
    }

    public String getCorpus() {
        return corpus;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public String getRepayDate() {
        return repayDate;
    }

}
