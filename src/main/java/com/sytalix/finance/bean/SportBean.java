/*
 * Declares no members, so each instance holds no state.
 */
package com.sytalix.finance.bean;

public class SportBean {
}
