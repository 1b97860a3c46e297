/*
 * Runs the finance login sequence against the backend through HttpTool. getToken posts device
 * details to fetch an app token and stores it with a service phone number. It then chains into
 * getLogin and caches the returned image address lists and single addresses in ImageUrlBean's
 * static fields. getLogin posts the phone number and a derived password code, turns the reply into
 * the shared login_state code, and on success updates HSSNApplication's user, token and login
 * flag. autoLogin takes a separate path using a user name, random number and timestamp; on success
 * it saves the raw reply and opens a named activity. The static app field is set only by getToken
 * and autoLogin, so getLogin must not run before one of them.
 */
package com.sytalix.finance.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.share.com.okhttp.utils.SharepreUtil;

import com.sytalix.finance.base.G;
import com.sytalix.finance.base.HSSNApplication;
import com.sytalix.finance.bean.ImageUrlBean;
import com.sytalix.finance.bean.UserBean;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 获取token请求
 * 获取登陆状态
 * 获取文件地址接口
 */

public class EmToFinanceTool {

    /**
     * Application instance shared by the three requests; assigned in getToken and autoLogin, read
     * by getLogin and every response handler.
     */
    static HSSNApplication app;
    /**
     * Outcome of the latest login or auto-login response: "0" means logged in. "01" or "02" means
     * the server answered code 0 but the user status was "1" or something else. "1" stands for
     * response code 1 and "2" for any other code. A network failure leaves it unchanged.
     */
    public static String login_state = "";

    /**
     * One-shot listener: getLogin calls it on a full login and then sets it back to null, so it
     * must be registered again before each login it should react to.
     */
    static LogSuccess logSuccess;

    public interface LogSuccess {
        void success();
    }

    public static void setLogSuccess(LogSuccess logSuccess) {
        EmToFinanceTool.logSuccess = logSuccess;
    }

    /**
     * Persistent listener notified after every login response handled by getLogin, whatever
     * login_state ends up as; unlike logSuccess it is never cleared.
     */
    static LogState logState;

    public interface LogState {
        void success();
    }

    public static void setLogin_state(LogState logState) {
        EmToFinanceTool.logState = logState;
    }

    /**
     * use and pw are only passed through to getLogin; the token request itself carries device
     * data, and type is handed on unchanged.
     */
    public static void getToken(final Context context, final String use, final String pw, final int type) {
        app = HSSNApplication.getInstance(context);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", "YOUR_APP_TOKEN");
        builder.add("platform", "android");
        builder.add("version", G.PHONE_SYSTEM_VERSION);
        // Screen size as width and height joined by "*", for example 1080 and 1920 give
        // "1080*1920".
        builder.add("screen", G.PHONE_W + "*" + G.PHONE_H);
        // A missing MAC or IMEI is replaced by an empty string in the shared G field itself, so
        // the form never gets a null value and later readers also see "".
        if (G.PHONE_MAC == null) {
            G.PHONE_MAC = "";
        }
        builder.add("mac", G.PHONE_MAC);
        if (G.IMEI == null) {
            G.IMEI = "";
        }
        builder.add("imei", G.IMEI);
        builder.add("appver", BaseTool.getVersionName(context));
        builder.add("userType", "0");

        HttpTool.sendHttp(context, G.address + G.getToken, builder, new HttpTool.HttpResult() {
            @Override
            public void onSuccess(int code, String result) {
                // The token must be stored before getLogin, because getLogin reads it back from
                // app for its own request.
                app.setToken(GsonTool.getValue(result, "token"));
                app.setServicePhone(GsonTool.getValue(result, "user_loan_phone"));
                getLogin(context, use, pw, type);
                // Each list block clears its list before filling it, so repeating the call does
                // not pile up entries. If a key is missing, getValue returns "" and the JSONArray
                // constructor throws, leaving that list empty.
                try {
                    ImageUrlBean.banner.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "url_30"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.banner.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ImageUrlBean.kt_banner.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "url_24"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.kt_banner.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    ImageUrlBean.banner.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "url_2"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.banner.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ImageUrlBean.url_30.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "url_30"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.url_30.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // These fields keep only the first element of each array, or "" when the key is
                // missing, the array is empty or the value is not an array (see
                // GsonTool.getArrayTostr).
                ImageUrlBean.url_5 = GsonTool.getArrayTostr(result, "url_5");
                ImageUrlBean.url_6 = GsonTool.getArrayTostr(result, "url_6");
                ImageUrlBean.url_7 = GsonTool.getArrayTostr(result, "url_7");
                ImageUrlBean.url_23 = GsonTool.getArrayTostr(result, "url_23");
                ImageUrlBean.url_8 = GsonTool.getArrayTostr(result, "url_8");
                ImageUrlBean.url_9 = GsonTool.getArrayTostr(result, "url_9");
                ImageUrlBean.url_10 = GsonTool.getArrayTostr(result, "url_10");
                ImageUrlBean.url_11 = GsonTool.getArrayTostr(result, "url_11");
                ImageUrlBean.url_19 = GsonTool.getArrayTostr(result, "url_19");
                ImageUrlBean.url_20 = GsonTool.getArrayTostr(result, "url_20");
                ImageUrlBean.url_21 = GsonTool.getArrayTostr(result, "url_21");
                ImageUrlBean.url_22 = GsonTool.getArrayTostr(result, "url_22");
            }

            // A failed token request does nothing, so no login happens and login_state keeps its
            // previous value.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sends the stored token with the phone number; a null or empty user name is sent as "".
     */
    public static void getLogin(final Context context, final String use, final String pw, final int type) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app.getToken());
        builder.add("phone", TextUtils.isEmpty(use) ? "" : use);
        // The password is sent as MessageUtil.getMessageCode of the password with the user name
        // appended, e.g. pw "abc" and use "138" give getMessageCode("abc138").
        builder.add("password", MessageUtil.getMessageCode(pw + use));

        builder.add("type", "1");
        // G.CLIENTID is sent as set by the caller; MessageTool turns a null or empty one into ""
        // before starting the login.
        builder.add("gtClientId", G.CLIENTID);
        HttpTool.sendHttp(context, G.address + G.login, builder, new HttpTool.HttpResult() {
            @Override
            public void onSuccess(int code, String result) {

                if (code == 0) {
                    // Only code 0 carries a user, and its status decides whether the session is
                    // opened; the server's token then replaces the app token sent in the request.
                    UserBean userBean = GsonTool.getBean(result, UserBean.class);
                    if ("0".equals(userBean.getUserStatus())) {
                        userBean.setUsername(use);
                        app.setUserBean(userBean);
                        app.setToken(userBean.getToken());
                        app.setIS_LOGIN(true);
                        login_state = "0";
                        // Fired before logState and cleared right after, so a later login does not
                        // repeat the action it carried out (MessageTool uses it to open a
                        // message).
                        if (logSuccess != null) {
                            logSuccess.success();
                            logSuccess = null;
                        }
                    } else if ("1".equals(userBean.getUserStatus())) {
                        login_state = "01";
                    } else {
                        login_state = "02";
                    }
                } else if (code == 1) {
                    login_state = "1";
                } else {
                    login_state = "2";
                }

                // Runs for every handled response after login_state is set, so the listener can
                // read the final code.
                if (logState != null) {
                    logState.success();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Logs in without a password, from a user name, random number and timestamp supplied by the
     * caller; the result codes match getLogin, but neither listener is notified.
     */
    public static void autoLogin(final Activity context, String userName, String randomnumber, String timestamp, final String targetActivityClass) {
        app = HSSNApplication.getInstance(context);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userType", "0");
        builder.add("userName", userName);
        builder.add("platform", "android");
        builder.add("platformVersion", Build.VERSION.RELEASE);
        builder.add("randomNumber", randomnumber);
        builder.add("timestamp", timestamp);
        HttpTool.sendHttp(context, G.address + G.autoLogin, builder, new HttpTool.HttpResult() {
            @Override
            public void onSuccess(int code, String result) {
                if (code == 0) {
                    UserBean userBean = GsonTool.getBean(result, UserBean.class);
                    if ("0".equals(userBean.getUserStatus())) {
                        // Here the stored user name is the real name from the reply, not the name
                        // that was sent.
                        userBean.setUsername(userBean.getRealName());
                        app.setUserBean(userBean);
                        app.setToken(userBean.getToken());
                        app.setIS_LOGIN(true);
                        login_state = "0";
                        // The whole raw reply is saved, not just the token, before switching
                        // screens.
                        SharepreUtil.setLoginInformation(context, result);

                        Intent intent = new Intent();
                        // targetActivityClass must be a fully qualified class name inside this
                        // app's own package, since the intent is built from the context's package
                        // name.
                        intent.setClassName(context.getPackageName(), targetActivityClass);
                        context.startActivity(intent);

                    } else if ("1".equals(userBean.getUserStatus())) {
                        login_state = "01";
                    } else {
                        login_state = "02";
                    }
                } else if (code == 1) {
                    login_state = "1";
                } else {
                    login_state = "2";
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }


}
