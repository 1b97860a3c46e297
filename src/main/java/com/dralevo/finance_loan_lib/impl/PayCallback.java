/*
 * Payment outcome callback: success carries a trade number and timestamp, and failed carries
 * nothing.
 */
package com.dralevo.finance_loan_lib.impl;

public interface PayCallback {
    void success(String tradeNo,String timeStamp);
    void failed();
}
