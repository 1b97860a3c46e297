package app.share.com.okhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.share.com.manager.ActivityManager;
import app.share.com.model.LoginInformationBean;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;

/**
 * The library's SharedPreferences ("app_share"): the sign-in answer and plain key/value data. The token is also
 * kept in memory, as getAuthorization() is given no Context.
 */
public class SharepreUtil {
    private static final String PREFERENCES = "app_share";
    private static final String LOGIN_INFORMATION = "loginInformation";

    private static String authorization = "";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Keeps a sign-in answer (JSON with userId and token); false when it is empty or has no token.
     */
    public static boolean setLoginInformation(Context context, String loginInformation) {
        if (StringUtils.isEmptyString(loginInformation)) {
            return false;
        }
        LoginInformationBean bean;
        try {
            bean = JSON.parseObject(loginInformation, LoginInformationBean.class);
        } catch (RuntimeException e) {
            return false;
        }
        if (bean == null || StringUtils.isEmptyString(bean.getToken())) {
            return false;
        }
        authorization = bean.getToken();
        return preferences(context).edit().putString(LOGIN_INFORMATION, loginInformation).commit();
    }

    /**
     * The kept sign-in answer; an empty bean before the first sign-in.
     */
    public static LoginInformationBean getLoginUserInformation(Context context) {
        String loginInformation = preferences(context).getString(LOGIN_INFORMATION, "");
        if (StringUtils.isEmptyString(loginInformation)) {
            return new LoginInformationBean();
        }
        return JSON.parseObject(loginInformation, LoginInformationBean.class);
    }

    /**
     * The Authorization header value: the token of the last sign-in (read back through the current activity after
     * a restart), "" before any.
     */
    public static String getAuthorization() {
        Activity current = ActivityManager.getInstance().getCurrentActivity();
        if (StringUtils.isEmptyString(authorization) && current != null) {
            String token = getLoginUserInformation(current).getToken();
            authorization = token == null ? "" : token;
        }
        return authorization;
    }

    public static boolean setUserData(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    public static String getUserData(Context context, String key) {
        return preferences(context).getString(key, "");
    }
}
