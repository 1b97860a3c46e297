package com.zenraren.employee.utils;

import android.text.TextUtils;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;

/**
 * 当前登录用户的信息（登录时保存在 MMKV 中）
 */
public class UserUtils {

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
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        String base = ApiConstant.base_url.endsWith("/") ? ApiConstant.base_url : ApiConstant.base_url + "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }
}
