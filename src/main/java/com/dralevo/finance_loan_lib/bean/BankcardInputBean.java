/*
 * Carries the cardholder ID number and name used as input when adding a bank card. Both fields
 * start null and pass through their accessors unchanged.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * 添加银行卡对象
 */
public class BankcardInputBean {

    private String cardholderIDNumber;
    private String cardholderName;

    public String getCardholderIDNumber() {
        return cardholderIDNumber;
    }

    public void setCardholderIDNumber(String cardholderIDNumber) {
        this.cardholderIDNumber = cardholderIDNumber;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
