/*
 * Saves and reads the logged-in user's info as JSON under one key, with storage delegated to the
 * shared library's SharepreUtil. Saving parses the server string into GetUserInfoBean and
 * serializes it again, so only fields the bean maps are kept.
 */
package com.dralevo.finance_loan_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.bean.GetUserInfoBean;

public class SharepreUtil {
  static SharedPreferences preferences;

  private static final String LOGIN_USER_INFO = "FLloginUserData";

  /**
   * 保存登录用户信息
   */
  public static boolean setLoginUserInfo(Context context, String userInfo) {
    // Empty input returns false before any parsing.
    if (StringUtils.isEmptyString(userInfo)) {
      Log.e("jsmith", "loan finance user login failed,the json which server returns is not correct!");
      return false;
    }
    GetUserInfoBean loginUserInfo = JSON.parseObject(userInfo, GetUserInfoBean.class);
    return app.share.com.okhttp.utils.SharepreUtil.setUserData(context, LOGIN_USER_INFO, JSON.toJSONString(loginUserInfo));
  }

  /**
   * 获取登录用户信息
   */
  public static GetUserInfoBean getLoginUserInfo(Context context) {
    String userInfo = app.share.com.okhttp.utils.SharepreUtil.getUserData(context, LOGIN_USER_INFO);
    // Callers get an empty bean instead of null when nothing has been saved.
    if (StringUtils.isEmptyString(userInfo)){
      return new GetUserInfoBean();
    }
    return JSON.parseObject(userInfo, GetUserInfoBean.class);
  }

}
