package com.sytalix.finance.bean;

/**
 * The wallet user, as the sign-on and login answers give it (parsed by Gson, so the field names are
 * the JSON keys). userStatus "0" means the account may sign on.
 */
public class UserBean {

    private String userStatus;
    private String token;
    private String username;
    private String realName;
    private String name;
    private String idCard;
    private String isCard;
    private String isPayPwd;
    private String balance;

    public String getUserStatus() {
        return userStatus;
    }

    public String getToken() {
        return token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIsCard() {
        return isCard;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public void setIsPayPwd(String isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
