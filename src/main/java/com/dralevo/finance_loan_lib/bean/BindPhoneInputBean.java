package com.dralevo.finance_loan_lib.bean;

/**
 * Binding a mobile number to the loan user (user/mobile/user/doBindPhoneNumber): the user's channel name, the
 * number and the SMS code sent to it.
 */
public class BindPhoneInputBean {

    private String channelUserName;
    private String phone;
    private String code;

    public String getChannelUserName() {
        return channelUserName;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
