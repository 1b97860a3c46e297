/*
 * Reads the logged-in user's fields from MMKV, builds image URLs against the server base address,
 * and sends three POSTs through HttpUtils: registering the push device token, reporting app usage,
 * and deleting the token on logout. Every value comes from the MMKV instance on the application
 * context, so these methods work without an Activity.
 */
package com.zenraren.employee.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前登录用户的信息（登录时保存在 MMKV 中）
 */
public class UserUtils {

    /**
     * An absent key yields the empty string, so the getters below return "" rather than null
     * before login.
     */
    private static String get(String key) {
        return MMKVUtils.getInstance(EmployeeApplication.getContext()).getString(key, "");
    }

    public static String getUserId() {
        return get(Constant.USER_ID);
    }

    public static String getUserName() {
        return get(Constant.USER_NAME);
    }

    public static String getUserToken() {
        return get(Constant.USER_TOKEN);
    }

    public static String getUserTokenKey() {
        return get(Constant.USER_TOKEN_KEY);
    }

    public static String getEmpNo() {
        return get(Constant.USER_EMPNO);
    }

    public static String getMobile() {
        return get(Constant.USER_MOBILE);
    }

    /**
     * 当前语言：英文为 en_US，其余为 zh_CN
     */
    public static String getLanguage() {
        return MultiLanguageUtil.getInstance().getLanguageType() == 1 ? "en_US" : "zh_CN";
    }

    /**
     * 图片地址：相对路径拼接服务器地址
     */
    public static String getImgUrl(String path) {
        // Empty or null paths, and paths already starting with http (which covers https), are
        // returned untouched, with null turned into "".
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        // Exactly one slash joins base and path: with base_url "B" and path "/img/a.png", base
        // becomes "B/", the leading slash is dropped, and the result is "B/img/a.png".
        String base = ApiConstant.base_url.endsWith("/") ? ApiConstant.base_url : ApiConstant.base_url + "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 上传推送 deviceToken（友盟注册成功后保存在 MMKV），以便服务端向本设备推送消息
     */
    public static void addDeviceToken() {
        String deviceToken = get(Constant.USER_DEVICETOKEN);
        // Nothing is sent until a device token has been stored, so calling this before push
        // registration has finished does nothing.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("deviceToken", deviceToken);
        // No method is overridden, so the response is not acted on here.
        HttpUtils.getInstance().doPost(ApiConstant.ADD_DEVICETOKEN_URL, map, new ISimpleCallBack<String>() {
        });
    }

    /**
     * 上传终端数据：员工打开的应用、版本及所在省份
     */
    public static void uploadAppInfo(String empNo, String appName, String version, String localName) {
        Map<String, String> map = new HashMap<>();
        map.put("empNo", empNo);
        map.put("appName", appName);
        map.put("appVersion", version);
        map.put("province", localName);
        HttpUtils.getInstance().doPost(ApiConstant.ADD_APP_INFO_URL, map, new ISimpleCallBack<String>() {
        });
    }

    /**
     * 退出登录：服务端删除本设备的 deviceToken，无论结果如何都关闭所有页面并打开登录页
     * （登录页清除本地保存的用户信息）
     */
    public static void logOut() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("deviceToken", get(Constant.USER_DEVICETOKEN));
        HttpUtils.getInstance().doPost(ApiConstant.DELETE_DEVICETOKEN_URL, map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                toLogin();
            }

            @Override
            public void onSuccess(String s) {
                toLogin();
            }
        });
    }

    private static void toLogin() {
        // Closes the tracked pages first, then uses the activity AppManager reports as current as
        // the context that opens LoginActivity.
        AppManager.getInstance().finishAll();
        Activity current = AppManager.getInstance().getCurrent();
        current.startActivity(new Intent(current, LoginActivity.class));
    }
}
