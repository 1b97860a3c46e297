/*
 * Callback interface that delivers a single DialogInformationBean to whoever implements it.
 */
package com.dralevo.finance_loan_lib.impl;

import com.dralevo.finance_loan_lib.bean.DialogInformationBean;

public interface DialogInformationCallback {
    void callback(DialogInformationBean bean);
}
