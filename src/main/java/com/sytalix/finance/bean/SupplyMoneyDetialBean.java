/*
 * A class with no fields or methods; only Java's default constructor exists.
 */
package com.sytalix.finance.bean;

public class SupplyMoneyDetialBean {
}
