package com.dralevo.finance_loan_lib.bean;

/**
 * One explanation line of a loan product.
 */
public class LoanExplainBean {
}
