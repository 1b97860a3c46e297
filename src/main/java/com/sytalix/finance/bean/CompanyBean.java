/*
 * Holds a company's registration and contact details as String properties and lets them cross
 * component or process boundaries through an Android Parcel. writeToParcel writes the fields in
 * one fixed sequence, and CREATOR reads them back in that same sequence into a new instance
 * through its setters, so the two lists must stay in step. That sequence is not the declaration
 * order: province, city and district come before userCompInfo, lealPhone, businessTermType and
 * lealIdCardValidType. Apart from parceling, every getter and setter stores and returns values
 * unchanged.
 */
package com.sytalix.finance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean implements Parcelable {
	/**
	 * Properties hold text without validation; null is allowed and survives a parcel round trip,
	 * because writeString and readString carry null through.
	 */
	private String isInfo;
	private String loginName;
	private String compName;
	private String creditCode;
	private String address;
	private String businessScope;
	private String businessTerm;
	private String lealPerson;
	private String lealIdCard;
	private String lealIdCardValid;
	private String personStatus;
	private String agentPerson;
	private String agentPhone;
	private String compType;
	private String compTrade;
	private String relation;
	private String userCompInfo;
	private String lealPhone;
	private String businessTermType;// 营业期限类型
	private String lealIdCardValidType;//法人身份证有效期类型

	public String getLealIdCardValidType() {
		return lealIdCardValidType;
	}

	public void setLealIdCardValidType(String lealIdCardValidType) {
		this.lealIdCardValidType = lealIdCardValidType;
	}

	public String getLealPhone() {
		return lealPhone;
	}

	public void setLealPhone(String lealPhone) {
		this.lealPhone = lealPhone;
	}

	public String getBusinessTermType() {
		return businessTermType;
	}

	public void setBusinessTermType(String businessTermType) {
		this.businessTermType = businessTermType;
	}

	public String getUserCompInfo() {
		return userCompInfo;
	}

	public void setUserCompInfo(String userCompInfo) {
		this.userCompInfo = userCompInfo;
	}

	public String getCompType() {
		return compType;
	}

	public void setCompType(String compType) {
		this.compType = compType;
	}

	/**
	 * Declared apart from the other fields but still parceled, written and read right after
	 * relation.
	 */
	private String province;
	private String city;
	private String district;

	public String getIsInfo() {
		return isInfo;
	}

	public void setIsInfo(String isInfo) {
		this.isInfo = isInfo;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getCompName() {
		return compName;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public String getCreditCode() {
		return creditCode;
	}

	public void setCreditCode(String creditCode) {
		this.creditCode = creditCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

	public String getBusinessTerm() {
		return businessTerm;
	}

	public void setBusinessTerm(String businessTerm) {
		this.businessTerm = businessTerm;
	}

	public String getLealPerson() {
		return lealPerson;
	}

	public void setLealPerson(String lealPerson) {
		this.lealPerson = lealPerson;
	}

	public String getLealIdCard() {
		return lealIdCard;
	}

	public void setLealIdCard(String lealIdCard) {
		this.lealIdCard = lealIdCard;
	}

	public String getLealIdCardValid() {
		return lealIdCardValid;
	}

	public void setLealIdCardValid(String lealIdCardValid) {
		this.lealIdCardValid = lealIdCardValid;
	}

	public String getPersonStatus() {
		return personStatus;
	}

	public void setPersonStatus(String personStatus) {
		this.personStatus = personStatus;
	}

	public String getAgentPerson() {
		return agentPerson;
	}

	public void setAgentPerson(String agentPerson) {
		this.agentPerson = agentPerson;
	}

	public String getAgentPhone() {
		return agentPhone;
	}

	public void setAgentPhone(String agentPhone) {
		this.agentPhone = agentPhone;
	}

	public String getCompTrade() {
		return compTrade;
	}

	public void setCompTrade(String compTrade) {
		this.compTrade = compTrade;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	/**
	 * Writes exactly 23 strings and ignores flags. A write inserted anywhere here without a
	 * matching read at the same position in createFromParcel shifts every later value into the
	 * wrong property; for example, one extra write before city would make the reader put the extra
	 * value into city and city's value into district.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(isInfo);
		parcel.writeString(loginName);
		parcel.writeString(compName);
		parcel.writeString(creditCode);
		parcel.writeString(address);
		parcel.writeString(businessScope);
		parcel.writeString(businessTerm);
		parcel.writeString(lealPerson);
		parcel.writeString(lealIdCard);
		parcel.writeString(lealIdCardValid);
		parcel.writeString(personStatus);
		parcel.writeString(agentPerson);
		parcel.writeString(agentPhone);
		parcel.writeString(compType);
		parcel.writeString(compTrade);
		parcel.writeString(relation);
		parcel.writeString(province);
		parcel.writeString(city);
		parcel.writeString(district);
		// These four come last, after district, matching the last four reads in createFromParcel.
		parcel.writeString(userCompInfo);
		parcel.writeString(lealPhone);
		parcel.writeString(businessTermType);
		parcel.writeString(lealIdCardValidType);

	}

	/**
	 * Android finds this public static field by the name CREATOR when unparceling, so it must keep
	 * that name and those modifiers.
	 */
	public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator() {

		// Builds the instance with the implicit public no-argument constructor and fills it
		// through setters, reading the strings in the same order writeToParcel wrote them.
		@Override
		public CompanyBean createFromParcel(Parcel in) {
			CompanyBean info = new CompanyBean();
			info.setIsInfo(in.readString());
			info.setLoginName(in.readString());
			info.setCompName(in.readString());
			info.setCreditCode(in.readString());
			info.setAddress(in.readString());
			info.setBusinessScope(in.readString());
			info.setBusinessTerm(in.readString());
			info.setLealPerson(in.readString());
			info.setLealIdCard(in.readString());
			info.setLealIdCardValid(in.readString());
			info.setPersonStatus(in.readString());
			info.setAgentPerson(in.readString());
			info.setAgentPhone(in.readString());
			info.setCompType(in.readString());
			info.setCompTrade(in.readString());
			info.setRelation(in.readString());
			info.setProvince(in.readString());
			info.setCity(in.readString());
			info.setDistrict(in.readString());
			info.setUserCompInfo(in.readString());
			info.setLealPhone(in.readString());
			info.setBusinessTermType(in.readString());
			info.setLealIdCardValidType(in.readString());

			return info;
		}

		// Returns an array of the requested size whose elements all start as null.
		@Override
		public CompanyBean[] newArray(int size) {
			return new CompanyBean[size];
		}
	};

	/**
	 * 0 declares that the parceled data holds no file descriptors, which fits because only strings
	 * are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

}
