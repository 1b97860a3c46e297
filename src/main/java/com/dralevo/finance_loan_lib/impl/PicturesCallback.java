/*
 * Reports a success flag together with a list of PicturesBean items.
 */
package com.dralevo.finance_loan_lib.impl;

import com.dralevo.finance_loan_lib.bean.PicturesBean;

import java.util.List;

public interface PicturesCallback {
    void callback(boolean isSuccess, List<PicturesBean> pictures);
}
