/*
 * Holds eight private fields, seven Strings and one boolean, each with a plain getter and setter;
 * no value is checked or derived.
 */
package com.sytalix.finance.bean;

public class SelectBean {

	private String name;

	/**
	 * Snake_case fields keep their underscores in accessor names, so getRepay_date maps to bean
	 * property repay_date, and likewise for the others.
	 */
	private String repay_date;

	private String invest_rate;
	/** 借款额度单位**/
	private String show_unit;
	
	/**
	 * Reads false until setShow(true) is called; the getter is isShow, the usual form for a
	 * primitive boolean property.
	 */
	private boolean show;
	
	private String loan_type_name;
	
	private String loan_type;
	
	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getRepay_date() {
		return repay_date;
	}

	public void setRepay_date(String repay_date) {
		this.repay_date = repay_date;
	}

	public String getInvest_rate() {
		return invest_rate;
	}

	public void setInvest_rate(String invest_rate) {
		this.invest_rate = invest_rate;
	}

	public String getShow_unit() {
		return show_unit;
	}

	public void setShow_unit(String show_unit) {
		this.show_unit = show_unit;
	}

	public String getLoan_type_name() {
		return loan_type_name;
	}

	public void setLoan_type_name(String loan_type_name) {
		this.loan_type_name = loan_type_name;
	}

	public String getLoan_type() {
		return loan_type;
	}

	public void setLoan_type(String loan_type) {
		this.loan_type = loan_type;
	}
	
	
}
