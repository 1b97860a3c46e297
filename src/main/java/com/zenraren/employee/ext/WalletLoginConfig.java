/*
 * Fetches sign data with a GET to the user sign endpoint and shows a loading dialog from start
 * until a reply or an error arrives. The reply is parsed as JSON. Only status 200 passes the
 * "data" field string to the caller's WalletLoginCallback; any other status shows the server
 * message as a toast.
 */
package com.zenraren.employee.ext;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

public class WalletLoginConfig {


    /**
     * 获取sign
     */
    public static void getSign(Context context, final WalletLoginCallback walletLoginCallback) {
        HttpUtils.getInstance().doGet("/api/user/app/signData", null, new ISimpleCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is tied to the passed context, and both the success path and the
                // error path dismiss it.
                DialogUtils.getInstance().showLoading(context);
            }

            @Override
            public void onSuccess(String response) {
                DialogUtils.getInstance().dismissLoading();
                String json = response;
                JSONObject object = JSON.parseObject(json);
                int status = object.getIntValue("status");
                String msg = object.getString("message");
                if (status == 200) {
                    String data = object.getString("data");
                    walletLoginCallback.onSuccess(data);
                } else {
                    ToastUtils.show(context, msg);
                    // This calls the base callback's onError with the response status as the code,
                    // not the override below, so that override's dismiss and toast do not run a
                    // second time.
                    super.onError(new ApiException(new Throwable(msg), status));
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                // The toast uses the application context here, not the context passed to getSign.
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }
        });
    }

    public interface WalletLoginCallback{
        void onSuccess(String data);
    }
}
