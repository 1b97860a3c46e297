/*
 * Hands back one int that identifies the chosen option to the implementer.
 */
package com.dralevo.finance_loan_lib.impl;

/**
 *单选 结果返回
 */
public interface SingleSelectCallback {
    void select(int selectNumber);
}
