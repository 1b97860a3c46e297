package com.dralevo.finance_loan_lib.bean;

/**
 * Empty class with no fields or methods.
 */
public class LoanProductBean {

}
