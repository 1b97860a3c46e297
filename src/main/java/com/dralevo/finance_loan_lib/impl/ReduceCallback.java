/*
 * Callback interface with one no-argument method for implementers to react to.
 */
package com.dralevo.finance_loan_lib.impl;

/**
 *减少
 */
public interface ReduceCallback {
    void reduce();
}
