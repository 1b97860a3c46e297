/*
 * Runs the supplier variant of the login sequence. getToken posts device details, fills
 * ImageUrlBean from the reply, stores the token and then calls getLogin. getLogin posts the phone
 * number and password and records the outcome in login_state with the same codes as
 * EmToFinanceTool. It keeps its own static app and login_state, separate from EmToFinanceTool's,
 * and notifies no listener, so callers must read login_state themselves. getLogin relies on app
 * having been set by getToken.
 */
package com.sytalix.finance.tools;

import android.content.Context;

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

public class EmToSupplierTool {

    /**
     * Assigned only in getToken and read by getLogin, so getLogin must come after getToken.
     */
    static HSSNApplication app;
    /**
     * "0" means logged in; "01" or "02" mark a code-0 reply whose user status is "1" or other. "1"
     * stands for response code 1 and "2" for any other code; the value is unchanged on network
     * failure.
     */
    public static String login_state = "";

    public static void getToken(final Context context, final String use, final String pw) {
        app = HSSNApplication.getInstance(context);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", "YOUR_APP_TOKEN");
        builder.add("platform", "android");
        builder.add("version", G.PHONE_SYSTEM_VERSION);
        // Width and height joined by "*", e.g. 720 and 1280 give "720*1280".
        builder.add("screen", G.PHONE_W + "*" + G.PHONE_H);
        // Null device identifiers are replaced by "" in G itself before being added to the form.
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
                // Reads the lists from the "banner" and "kt_banner" keys, unlike the finance
                // variant; a missing key makes the JSONArray constructor throw on "", leaving the
                // cleared list empty.
                try {
                    ImageUrlBean.banner.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "banner"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.banner.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ImageUrlBean.kt_banner.clear();
                    JSONArray array = new JSONArray(GsonTool.getValue(result, "kt_banner"));
                    for (int i = 0; i < array.length(); i++) {
                        ImageUrlBean.kt_banner.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlike EmToFinanceTool, each field takes the whole value as a string through
                // getValue, so an array value is stored as its JSON text, e.g. ["a"] becomes the
                // string ["a"].
                ImageUrlBean.url_5 = GsonTool.getValue(result, "url_5");
                ImageUrlBean.url_6 = GsonTool.getValue(result, "url_6");
                ImageUrlBean.url_7 = GsonTool.getValue(result, "url_7");
                ImageUrlBean.url_23 = GsonTool.getValue(result, "url_23");
                ImageUrlBean.url_8 = GsonTool.getValue(result, "url_8");
                ImageUrlBean.url_9 = GsonTool.getValue(result, "url_9");
                ImageUrlBean.url_10 = GsonTool.getValue(result, "url_10");
                ImageUrlBean.url_11 = GsonTool.getValue(result, "url_11");
                ImageUrlBean.url_19 = GsonTool.getValue(result, "url_19");
                ImageUrlBean.url_20 = GsonTool.getValue(result, "url_20");
                ImageUrlBean.url_21 = GsonTool.getValue(result, "url_21");
                ImageUrlBean.url_22 = GsonTool.getValue(result, "url_22");
                // The token is stored last but still before getLogin, which reads it back from
                // app.
                app.setToken(GsonTool.getValue(result, "token"));
                getLogin(context, use, pw);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public static void getLogin(final Context context, final String use, final String pw) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app.getToken());
        builder.add("phone", use);
        // Unlike the finance variant, phone and password are sent as given, with no derived code
        // and no client id.
        builder.add("password", pw);
        builder.add("type", "1");
        HttpTool.sendHttp(context, G.address + G.login, builder, new HttpTool.HttpResult() {
            @Override
            public void onSuccess(int code, String result) {
                if (code == 0) {
                    // Only code 0 carries a user; status "0" opens the session and swaps in the
                    // server's token.
                    UserBean userBean = GsonTool.getBean(result, UserBean.class);
                    if ("0".equals(userBean.getUserStatus())) {
                        userBean.setUsername(use);
                        app.setUserBean(userBean);
                        app.setToken(userBean.getToken());
                        app.setIS_LOGIN(true);
                        login_state = "0";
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

            // Network failure is ignored, leaving login_state as it was.
            @Override
            public void onFailure() {

            }
        });
    }
}
