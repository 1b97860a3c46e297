/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.dralevo.finance_loan_lib.bean;

public class AdvanceOverDueBean {
}
