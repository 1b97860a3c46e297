package com.dralevo.finance_loan_lib.bean;

/**
 * A company contact of a loan product.
 */
public class ListCompanyContractBean {
}
