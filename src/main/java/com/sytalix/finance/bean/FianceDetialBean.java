/*
 * Holds one investment record's values as plain mutable properties, each set and read through a
 * getter and setter that store it unchanged. deadline and totalInvestMan are ints and read as 0
 * until set; every other field is text, null until set, which callers must parse before computing
 * with it. It shares many property names with ActiviteDetialBean and adds investment-side ones
 * such as investId, realIncome, expectedIncome and several time fields, but neither class converts
 * to the other.
 */
package com.sytalix.finance.bean;

/**
 * Implements neither Parcelable nor Serializable, so passing it through a Bundle means copying its
 * values out field by field.
 */
public class FianceDetialBean {
	private String loanElem;
	private String couldInvest;
	private String showName;
	private String maxInvestMoney;
	private String type;
	private String investId;
	/**
	 * An int here but a String of the same name in ActiviteDetialBean, so moving a value across
	 * means parsing, for example "12" to 12; non-numeric text would make Integer.parseInt throw
	 * NumberFormatException.
	 */
	private int deadline;// 期限
	private String repayType;
	private String dealId;
	private String startInvestMoney;
	private String loanId;
	private String startInvestTime;
	private String rateCalculateType;
	private String remainMoney;
	private String loanUnit;
	private String loanMoney;
	private int totalInvestMan;
	private String investRate;
	/**
	 * biddingProgress is text like the amounts; the class does not compute it from loanMoney and
	 * remainMoney, so the three can disagree if they are set separately.
	 */
	private String biddingProgress;
	private String loanStatus;
	private String increaselMoney;
	/**
	 * realIncome and expectedIncome are independent strings; nothing here keeps them in line with
	 * each other or with investRate.
	 */
	private String realIncome;
	private String expectedIncome;
	private String introductions;
	/**
	 * The class defines no allowed values for isWallet and stores whatever text it is given.
	 */
	private String isWallet;//是否使用余额
	private String expectTime;//预计还款日期;
	private String completeTime;
	private String startInterestTime;

	/**
	 * startInterestTime, expectTime and completeTime are stored as raw text, and no order between
	 * them is enforced.
	 */
	public String getStartInterestTime() {
		return startInterestTime;
	}

	public void setStartInterestTime(String startInterestTime) {
		this.startInterestTime = startInterestTime;
	}

	public String getIsWallet() {
		return isWallet;
	}

	public void setIsWallet(String isWallet) {
		this.isWallet = isWallet;
	}

	public String getExpectTime() {
		return expectTime;
	}

	public void setExpectTime(String expectTime) {
		this.expectTime = expectTime;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getInvestId() {
		return investId;
	}

	public void setInvestId(String investId) {
		this.investId = investId;
	}

	public void setStartInvestMoney(String startInvestMoney) {
		this.startInvestMoney = startInvestMoney;
	}

	public String getStartInvestMoney() {
		return startInvestMoney;
	}

	public void setCouldInvest(String couldInvest) {
		this.couldInvest = couldInvest;
	}

	public String getCouldInvest() {
		return couldInvest;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public String getDealId() {
		return dealId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setRepayType(String repayType) {
		this.repayType = repayType;
	}

	public String getRepayType() {
		return repayType;
	}

	public void setRealIncome(String realIncome) {
		this.realIncome = realIncome;
	}

	public String getRealIncome() {
		return realIncome;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setBiddingProgress(String biddingProgress) {
		this.biddingProgress = biddingProgress;
	}

	public String getBiddingProgress() {
		return biddingProgress;
	}

	public void setStartInvestTime(String startInvestTime) {
		this.startInvestTime = startInvestTime;
	}

	public String getStartInvestTime() {
		return startInvestTime;
	}

	public void setMaxInvestMoney(String maxInvestMoney) {
		this.maxInvestMoney = maxInvestMoney;
	}

	public String getMaxInvestMoney() {
		return maxInvestMoney;
	}

	public void setLoanElem(String loanElem) {
		this.loanElem = loanElem;
	}

	public String getLoanElem() {
		return loanElem;
	}

	public void setInvestRate(String investRate) {
		this.investRate = investRate;
	}

	public String getInvestRate() {
		return investRate;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public void setIncreaselMoney(String increaselMoney) {
		this.increaselMoney = increaselMoney;
	}

	public String getIncreaselMoney() {
		return increaselMoney;
	}

	public void setExpectedIncome(String expectedIncome) {
		this.expectedIncome = expectedIncome;
	}

	public String getExpectedIncome() {
		return expectedIncome;
	}

	public void setLoanUnit(String loanUnit) {
		this.loanUnit = loanUnit;
	}

	public String getLoanUnit() {
		return loanUnit;
	}

	/**
	 * Accepts any int, including 0 or a negative value; 0 is also what an unset deadline reads as.
	 */
	public void setDeadline(int deadline) {
		this.deadline = deadline;
	}

	public int getDeadline() {
		return deadline;
	}

	public void setIntroductions(String introductions) {
		this.introductions = introductions;
	}

	public String getIntroductions() {
		return introductions;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getShowName() {
		return showName;
	}

	public void setRemainMoney(String remainMoney) {
		this.remainMoney = remainMoney;
	}

	public String getRemainMoney() {
		return remainMoney;
	}

	/**
	 * Like deadline, an int taken with no range check.
	 */
	public void setTotalInvestMan(int totalInvestMan) {
		this.totalInvestMan = totalInvestMan;
	}

	public int getTotalInvestMan() {
		return totalInvestMan;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	public String getLoanId() {
		return loanId;
	}

	public void setRateCalculateType(String rateCalculateType) {
		this.rateCalculateType = rateCalculateType;
	}

	public String getRateCalculateType() {
		return rateCalculateType;
	}
}
