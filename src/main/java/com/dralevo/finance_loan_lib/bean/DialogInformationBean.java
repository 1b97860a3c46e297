package com.dralevo.finance_loan_lib.bean;

/**
 * The content of an information dialog.
 */
public class DialogInformationBean {
}
