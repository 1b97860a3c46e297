/*
 * Holds thirteen private fields, each with one setter and one getter that store and return values
 * unchanged, with no checks. The three limit values are Strings, userId and id are ints that read
 * 0 until set, and ckeck is a boolean that reads false until set.
 */
package com.sytalix.finance.bean;

//所有银行账户信息
public class SelectBankBean {

	private String type;
	
	private String bankName;
	
	/**
	 * Limits are text, so comparing an amount against them needs parsing first; a null or
	 * non-numeric limit makes Double.parseDouble throw.
	 */
	private String penLimit;
	
	private int userId;
	
	private String payClass;

	private int id;
	
	/**
	 * Kept as text, so leading zeros and separators in a number survive.
	 */
	private String contactTel;

	private String imgName;

	private String imgUrl;

	private String dayLimit;

	private String monthLimit;
	
	/**
	 * A boolean with an is-style getter, isCkeck, so bean introspection reads it as property
	 * ckeck; it stays false until setCkeck(true) is called.
	 */
	private boolean ckeck;
	
	private String bankCode; 

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}


	public String getBankCode() {
		return bankCode;
	}


	public void setMonthLimit(String monthLimit) {
		this.monthLimit = monthLimit;
	}


	public String getMonthLimit() {
		return monthLimit;
	}


	public boolean isCkeck() {
		return ckeck;
	}


	public void setCkeck(boolean ckeck) {
		this.ckeck = ckeck;
	}


	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setPenLimit(String penLimit) {
		this.penLimit = penLimit;
	}

	public String getPenLimit() {
		return penLimit;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setPayClass(String payClass) {
		this.payClass = payClass;
	}

	public String getPayClass() {
		return payClass;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getImgName() {
		return imgName;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setDayLimit(String dayLimit) {
		this.dayLimit = dayLimit;
	}

	public String getDayLimit() {
		return dayLimit;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
