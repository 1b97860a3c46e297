/*
 * Carries the signed-in user's id, phone, real name and trade-password flag. Every field is set
 * and read only through plain accessors with no checks.
 */
package com.dralevo.finance_loan_lib.bean;

/**
 * The signed-in loan user (user/mobile/user/getUserInfo); payPwd is 1 once a trade password is set, else 0.
 */
public class GetUserInfoBean {

    private String userId;
    private String phone;
    private String realName;
    /**
     * Starts at 0 until set. The setter stores any int, not only 0 or 1.
     */
    private int payPwd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(int payPwd) {
        this.payPwd = payPwd;
    }
}
