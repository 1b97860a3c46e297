/*
 * Holds the message codes PGPlugin.PluginMessageFunction compares with argument 0; each must match
 * the number the mini-program sends.
 */
package com.FendeTra.H5PlusPlugin;

//uni小程序消息类型
public class UniMessageType {
    public static int UNI_CLOSE_ANIM = 103;//关闭动画
    public static int UNI_LOGIN_OUT = 104;//token过期，退出登录
    public static int UNI_UPLOAD_SUCCESS = 200;//提交成功
    public static int UNI_GET_DEVICE_INFO = 201;//获取设备信息--用于获取wifi名称
    public static int UNI_APP_INFO = 202;//整个app的信息
    public static int UNI_APP_LOADING = 203;//整个app的加载状态
    public static int UNI_BUSINESS_EXCEPTION = 300;//业务异常
    public static int UNI_SYSTEM_EXCEPTION = 400;//系统异常
}
