/*
 * Shared constants and mutable global settings: the API base is the host plus "/api", and
 * USERTYPE, USERNAME and LOCATION are static fields that other classes overwrite at runtime.
 */
package com.dralevo.finance_loan_lib.ui;

public class FLConsts {
    public final static String _FINANCELIB_HOST = "https://203.0.113.10:4455";
    public final static String FINANCELIB_HOST = _FINANCELIB_HOST+"/api";
    public final static String PICTURE_STR = "/wl/common-service/pic/picDownload?picUri=";

    public final static int PAGE_SIZE = 20;


    //userType 0 从字典表获取  1 通用 2安卓  3ios
    public static int USERTYPE = 2;
    public static String USERNAME = "ceshi";

    //定位位置
    public static String LOCATION = "xx省xx市xx区xx路xx号";
}
