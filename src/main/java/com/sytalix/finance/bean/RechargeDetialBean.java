/*
 * Empty class: no fields or methods, only the implicit no-argument constructor.
 */
package com.sytalix.finance.bean;

public class RechargeDetialBean {
}
