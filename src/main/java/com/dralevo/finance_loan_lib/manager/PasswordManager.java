/*
 * Checks and sets the user's transaction password through two PUT requests. Both show the shared
 * LoadingDialogManager dialog before sending and hide it in each of their three callback paths.
 * checkPayPwd reports through a ResultsCallback with a boolean. setPayPwd reports through a
 * SingleSelectCallback, using 1 for success and 0 for failure. Exception failures are also shown
 * to the user as a toast.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.LinkedHashMap;

import okhttp3.Call;

/**
 * 密码业务管理类
 */

public class PasswordManager {
    /**
     * 获取验证交易密码接口
     */
    public static void checkPayPwd(final Activity activity, String payPwd, final ResultsCallback callback) {
        LoadingDialogManager.getInstance().showDialog(activity, "验证交易密码");
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

        linkedHashMap.put("payPwd", payPwd);

        HttpManager.getInstance().doRestfulPut(activity, CHECKPAYPWD, linkedHashMap, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // The body is read as a plain boolean. Boolean.parseBoolean returns true only for
                // the text true in any letter case, so a body of true or TRUE passes, while 1,
                // false or a JSON object fails. In both branches the raw body is passed on to the
                // caller.
                if (Boolean.parseBoolean(response)) {
                    //密码正确
                    callback.callback(true, response);
                } else {
                    callback.callback(false, response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                // On an exception the same toString text is both toasted and handed to the caller
                // as the failure message.
                ToastUtil.show(activity, e.toString());
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }


    /**
     * 设置交易密码接口
     */
    public static void setPayPwd(final Activity activity, String payPwd, final SingleSelectCallback
            callback) {
        LoadingDialogManager.getInstance().showDialog(activity, "设置密码中");
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("payPwd", payPwd);

        HttpManager.getInstance().doRestfulPut(activity, SETPAYPWD, linkedHashMap, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // Any successful HTTP response counts as success here because the body is never
                // inspected. select(1) signals success and select(0) below signals failure.
                callback.select(1);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                // The callback is told about the failure before the toast is queued.
                callback.select(0);
                ToastUtil.show(activity, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });

    }

    //验证支付密码接口
    private final static String CHECKPAYPWD = "https://203.0.113.1:4455/api/user/mobile/user/checkPayPwd";
    //设置密码
    private final static String SETPAYPWD = "https://203.0.113.1:4455/api/user/mobile/user/setPayPwd";

}
