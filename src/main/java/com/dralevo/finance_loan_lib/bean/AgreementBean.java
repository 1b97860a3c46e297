package com.dralevo.finance_loan_lib.bean;

/**
 * An agreement of a loan product.
 */
public class AgreementBean {
}
