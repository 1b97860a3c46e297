/*
 * Reports a success flag with a string, such as raw response text or error text.
 */
package com.dralevo.finance_loan_lib.impl;

public interface ResultsCallback {
    void callback(boolean isSuccess, String result);
}
