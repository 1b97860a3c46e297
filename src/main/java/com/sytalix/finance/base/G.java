package com.sytalix.finance.base;

import android.content.res.Resources;

/**
 * The wallet's shared settings. The addresses are set by the employee app's RouterManager from
 * the domain its server returns (financeHost = "http://" + domain, address = financeHost +
 * "/mobile"); every request goes to address + one of the paths below.
 */
public class G {

    // 服务地址
    public static String financeHost = "";
    public static String address = "";
    public static String address_im = "";
    public static String address_up = "";

    // 接口路径（接在 address 之后）
    public static String getToken = "/user/getToken";
    public static String login = "/user/login";
    public static String autoLogin = "/user/autoLogin";
    public static String authentication = "/user/authentication";
    public static String judgePayPwd = "/user/judgePayPwd";
    public static String balance = "/account/balance";
    public static String queryBills = "/account/queryBills";
    public static String queryBillDetail = "/account/queryBillDetail";
    public static String queryRechanges = "/account/queryRechanges";
    public static String message = "/message/list";
    public static String message_detail = "/message/detail";
    public static String activeDetail = "/finance/activeDetail";
    public static String fixList = "/finance/fixList";
    public static String fixDetail = "/finance/fixDetail";
    public static String invest = "/finance/invest";
    public static String rechargeBanks = "/account/rechargeBanks";
    public static String recharge = "/account/recharge";
    public static String bankList = "/bank/list";
    public static String unbindBank = "/bank/unbind";
    public static String activeCode = "/bank/activeCode";
    public static String activeCard = "/bank/activeCard";
    public static String bankLimit = "/bank/limit";
    public static String loanCredit = "/loan/credit";
    public static String loanRecords = "/loan/records";
    public static String repayBills = "/loan/repayBills";

    // 设备信息（屏幕宽高为像素；表单里的文字不能为 null）
    public static int PHONE_W = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int PHONE_H = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static String PHONE_MAC = "";
    public static String IMEI = "";
    public static String PHONE_SYSTEM_VERSION = android.os.Build.VERSION.RELEASE;
    // 推送 clientId
    public static String CLIENTID = "";

    /**
     * "1" while the user is on the job, "0" after leaving (set by the employee app's home screen).
     */
    public static String DimissionFlag = "";
}
