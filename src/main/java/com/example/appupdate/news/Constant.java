/*
 * Key names for storing the update dialogs' APK URL, description, force-update flag and layout id
 * in a Bundle, shared by the dialogs that save and restore that state.
 */
package com.example.appupdate.news;

/**
 * 更新属性值
 */
public class Constant {
    //请求更新显示的dialog的变量
    public static final String UPDATE_APK_URL = "UPDATE_APK_URL";
    public static final String UPDATE_DESC = "UPDATE_DESC";
    public static final String IS_FORCE_UPDATE = "IS_FORCE_UPDATE";
    public static final String UPDATE_LAYOUT_ID = "UPDATE_LAYOUT_ID";

}
