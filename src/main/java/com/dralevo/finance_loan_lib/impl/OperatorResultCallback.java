/*
 * Callback interface that passes a list of ListCompanyContractBean objects back to the
 * implementer.
 */
package com.dralevo.finance_loan_lib.impl;

import com.dralevo.finance_loan_lib.bean.ListCompanyContractBean;

import java.util.List;

public interface OperatorResultCallback {
    void callback(List<ListCompanyContractBean> beanList);
}
