/*
 * Callback interface that hands a list of AgreementBean objects to the implementer.
 */
package com.dralevo.finance_loan_lib.impl;

import com.dralevo.finance_loan_lib.bean.AgreementBean;

import java.util.List;

public interface AgreementBeanCallback {
    void callback(List<AgreementBean> beanList);
}
