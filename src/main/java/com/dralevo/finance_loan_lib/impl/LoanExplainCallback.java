/*
 * Callback interface that hands a list of LoanExplainBean objects to the implementer.
 */
package com.dralevo.finance_loan_lib.impl;

import com.dralevo.finance_loan_lib.bean.LoanExplainBean;

import java.util.List;

public interface   LoanExplainCallback {
    void callback(List<LoanExplainBean> beanList);
}
