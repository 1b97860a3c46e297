/*
 * Carries one address-book member as parsed from the server, adding person, contact and placement
 * fields to those inherited from BaseFrameDepartModel; being Serializable, a member can travel in
 * an Intent or Bundle to another screen.
 */
package com.zenraren.employee.model;

import java.io.Serializable;

/**
 * 类描述: 通讯录成员
 */
public class MemberModel extends BaseFrameDepartModel implements Serializable {
    private String empNo;
    private String empName;
    private String mobile;
    // 1 隐藏手机号
    private int displayed;
    private String photoUrl;
    // 岗位
    private String postName;
    private String orgName;
    private String deptName;
    private String email;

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

    /**
     * Returns the raw int, which is 0 when never set, so only an explicit 1 hides the number;
     * getMobile still returns the full stored number whatever this holds.
     */
    public int getDisplayed() {
        return displayed;
    }

    public void setDisplayed(int displayed) {
        this.displayed = displayed;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
