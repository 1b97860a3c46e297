/*
 * Only check has a setter, so a screen can mark the chosen card. The other fields have no setter
 * and are filled by whatever parses the JSON into this class.
 */
package com.sytalix.finance.bean;

import java.util.List;

/**
 * A bank card offered for a withdrawal or a loan payout, with its limits.
 */
public class BankCardBean {

    private String bankName;
    private String bankNo;
    private String imgName;
    private String imgUrl;
    private String bankContent;
    private List<BankLimit> bankLimit;
    /**
     * check starts as false, so no card is marked until a screen sets it.
     */
    private boolean check;

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBankContent() {
        return bankContent;
    }

    public List<BankLimit> getBankLimit() {
        return bankLimit;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
