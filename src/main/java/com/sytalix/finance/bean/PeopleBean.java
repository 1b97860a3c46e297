/*
 * Holds one record of twenty-four private fields, each with a setter that stores its argument and
 * a getter that returns it, with no validation or derived values. Most fields are Strings; income
 * is a double, and the two int fields read 0 until set, so an unset value looks like a real zero.
 * Contact and code fields stay text, which keeps leading zeros and symbols intact.
 */
package com.sytalix.finance.bean;

//人物信息
public class PeopleBean {

    private String employmentSituation;

    /**
     * Text rather than a number, so leading zeros and a plus sign survive: parsing "0123" as an
     * int would give 123 and lose the first digit.
     */
    private String phone;

    private String compName;

    /**
     * A binary double, so sums drift: 0.1 + 0.2 gives 0.30000000000000004. Reads 0.0 until set.
     */
    private double income;

    private String email;

    private String financialSituation;

    /**
     * Plain String; nothing checks that it is a well-formed address before it is stored.
     */
    private String picUrl;

    /**
     * Area codes are text kept beside the address strings; the class does not check that a code
     * and its address agree.
     */
    private String liveAreaCode;

    /**
     * Also text, so a code such as "01000" keeps its leading zero.
     */
    private String postCode;

    private int id;

    private String socialSecurity;

    private String remark;

    private String liveAddress;

    private String education;

    /**
     * Free text; the setter accepts any value, so no fixed set of codes is enforced here.
     */
    private String sex;

    private String homeTel;

    /**
     * Like id, an int that reads 0 before its setter runs.
     */
    private int positId;

    private String type;

    private String childStatus;

    /**
     * Free text like sex; no allowed values are enforced.
     */
    private String marriageStatus;

    private String name;

    private String houseAreaCode;

    private String houseAddress;

    private String qq;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setLiveAreaCode(String liveAreaCode) {
        this.liveAreaCode = liveAreaCode;
    }

    public String getLiveAreaCode() {
        return liveAreaCode;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setHouseAreaCode(String houseAreaCode) {
        this.houseAreaCode = houseAreaCode;
    }

    public String getHouseAreaCode() {
        return houseAreaCode;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setHomeTel(String homeTel) {
        this.homeTel = homeTel;
    }

    public String getHomeTel() {
        return homeTel;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public void setPositId(int positId) {
        this.positId = positId;
    }

    public int getPositId() {
        return positId;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    /**
     * Stores NaN, infinities and negative values unchanged, since no range check is made.
     */
    public void setIncome(double income) {
        this.income = income;
    }

    public double getIncome() {
        return income;
    }

    public void setFinancialSituation(String financialSituation) {
        this.financialSituation = financialSituation;
    }

    public String getFinancialSituation() {
        return financialSituation;
    }

    public void setEmploymentSituation(String employmentSituation) {
        this.employmentSituation = employmentSituation;
    }

    public String getEmploymentSituation() {
        return employmentSituation;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompName() {
        return compName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation() {
        return education;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

}
