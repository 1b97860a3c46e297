/*
 * Holds three String values under snake_case names; accessors such as getInvest_money make bean
 * introspection report property names with the underscore kept, for example invest_money. Values
 * start null and are stored unchanged.
 */
package com.sytalix.finance.bean;

public class LoanNoticeBean {
    private String invest_money;

    private String front_user_id;

    private String operate_time;

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }

    public String getInvest_money() {
        return invest_money;
    }

    public void setFront_user_id(String front_user_id) {
        this.front_user_id = front_user_id;
    }

    public String getFront_user_id() {
        return front_user_id;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public String getOperate_time() {
        return operate_time;
    }

}
