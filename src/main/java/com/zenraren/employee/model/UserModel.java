/*
 * Holds the logged-in user, filled first from the login reply (user id and token pair) and then
 * from the personal-info reply. Only photoUrl, qq and wx are bindable: their setters call
 * notifyPropertyChanged with the matching BR id, which data binding generates from the @Bindable
 * getters, so bound views update at once. Every other setter just stores its value, so a layout
 * bound to one of those fields shows a change only when it is bound again.
 */
package com.zenraren.employee.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zenraren.employee.BR;

import java.util.List;

/**
 * 类描述: 当前登录用户（登录返回及个人信息）
 * qq, wx and photoUrl are observable: their setters notify the personal page's bindings.
 */
public class UserModel extends BaseObservable {
    // 登录返回：用户id、令牌及签名密钥
    private String userId;
    private String tokenId;
    private String tokenKey;
    // 员工id，个人信息接口返回
    private String id;
    private String empNo;
    private String empName;
    private String mobile;
    private String photoUrl;
    private String orgId;
    private String orgName;
    private String deptName;
    /**
     * Null until setDeptVOS runs; deptName holds a single name, while this holds the full list of
     * department entries.
     */
    private List<DeptVosModel> deptVOS;
    private String qq;
    private String wx;
    // 是否在职
    private boolean onJob;
    // 职级
    private String salaryGrade;
    // 学历
    private String degree;
    private String email;
    // "1" 男
    private String sex;
    // 身份证号
    private String idNo;
    private String postName;
    // 办公电话
    private String officephone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    /**
     * Not the same value as getUserId; this employee id stays null until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Bindable
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        // Must follow the assignment: the notification makes bound views call getPhotoUrl again,
        // and otherwise they would read the old value.
        notifyPropertyChanged(BR.photoUrl);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<DeptVosModel> getDeptVOS() {
        return deptVOS;
    }

    public void setDeptVOS(List<DeptVosModel> deptVOS) {
        this.deptVOS = deptVOS;
    }

    @Bindable
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
        // Same order as setPhotoUrl: the value is stored first, then BR.qq is notified so the
        // bound QQ view rereads it.
        notifyPropertyChanged(BR.qq);
    }

    @Bindable
    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
        // Notifies through BR.wx; that BR entry exists only because getWx is annotated @Bindable.
        notifyPropertyChanged(BR.wx);
    }

    /**
     * Defaults to false, so a user whose data lacks the field reads as not on the job.
     */
    public boolean isOnJob() {
        return onJob;
    }

    public void setOnJob(boolean onJob) {
        this.onJob = onJob;
    }

    public String getSalaryGrade() {
        return salaryGrade;
    }

    public void setSalaryGrade(String salaryGrade) {
        this.salaryGrade = salaryGrade;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Stored as text, so compare with "1".equals(sex) rather than parsing it to a number; a null
     * sex then simply does not match.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getOfficephone() {
        return officephone;
    }

    public void setOfficephone(String officephone) {
        this.officephone = officephone;
    }
}
