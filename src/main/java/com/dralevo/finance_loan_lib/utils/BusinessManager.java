/*
 * Runs the finance module's login and phone-binding requests from a single shared instance.
 * financeLoginIn serializes user and device details to JSON and sends them through doPost and
 * execute. These run the request on the shared OkHttp client, unwrap the HttpDataBean envelope and
 * post the outcome to the main thread through a RequestCallback. Callers get a
 * SingleSelectCallback code: 0 for failure, 1 for success, and 2 from financeLoginIn when a phone
 * must be bound. The two bind-phone methods go through HttpManager instead. The public calls show
 * the shared loading dialog (financeLoginIn only when asked) and close it in each callback branch.
 */
package com.dralevo.finance_loan_lib.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.share.com.Constants;
import app.share.com.ExceptionHandler;
import app.share.com.MockApis;
import app.share.com.model.HttpDataBean;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.OkHttpUtils;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.DeviceUtil;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.bean.BindPhoneInputBean;
import com.dralevo.finance_loan_lib.bean.FinanceLoginInputBean;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BusinessManager {
  private final String addUser = "https://203.0.113.10:4455/api/user/mobile/user/addUser";
  private final String sendBindPhoneNumber = "https://203.0.113.10:4455/api/user/mobile/user/sendBindPhoneNumber";
  private final String doBindPhoneNumber = "https://203.0.113.10:4455/api/user/mobile/user/doBindPhoneNumber";
  /**
   * Status that execute passes through as the success string, so financeLoginIn can tell it apart
   * from ordinary data.
   */
  private final String needBindPhone = "700001";
  private static BusinessManager businessManager;

  /**
   * The lazy creation is not synchronized, so only first access from a single thread is sure to
   * create just one instance.
   */
  public static BusinessManager getInstance() {
    if (businessManager == null) {
      businessManager = new BusinessManager();
    }
    return businessManager;
  }

  //金融用户生成
  public void financeLoginIn(Activity activity, String userProp, String channelUserName,
      final SingleSelectCallback callback, boolean showLoadingDialog) {
    FinanceLoginInputBean inputBean = new FinanceLoginInputBean();
    inputBean.setUserProp(userProp);
    inputBean.setLoginLocation(FLConsts.LOCATION);
    // Brand, model and OS version joined by single spaces.
    inputBean.setPlatform(
        DeviceUtil.getDeviceBrand() + " " + DeviceUtil.getSystemModel() + " " + DeviceUtil.getDeviceVersion());
    inputBean.setChannelUserName(channelUserName);
    if (showLoadingDialog) {
      LoadingDialogManager.getInstance().showDialog(activity, "登录中");
    }
    String data = JSON.toJSONString(inputBean);
    doPost(activity, addUser, data, new RequestCallback() {
      @Override public void success(String s) {
        super.success(s);
        LoadingDialogManager.getInstance().hideDialog();
        // 2 means a phone must be bound, 1 means the login data was stored, and 0 means storing
        // failed or the request reported an error.
        if (needBindPhone.equals("" + s)) {
          callback.select(2);
        } else {
          // Stores the data through the shared library's SharepreUtil, not this package's class;
          // its boolean result chooses 1 or 0.
          if (app.share.com.okhttp.utils.SharepreUtil.setLoginInformation(activity, s)) {
            callback.select(1);
          } else {
            callback.select(0);
          }
        }
      }
      @Override public void onError(Call call, Exception e) {
        super.onError(call, e);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(activity, e.toString());
        callback.select(0);
      }
      @Override public void onError(String status) {
        super.onError(status);
        LoadingDialogManager.getInstance().hideDialog();
        callback.select(0);
      }
    });
  }

  private void doPost(final Activity activity, String url, String data, final RequestCallback callback) {
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    // getRequestBuilder returns the builder unchanged, so only the URL and the POST body are set.
    Request request = getRequestBuilder(new Request.Builder()).url(url).post(body).build();
    execute(activity, request, callback);
  }

  /**
   * 执行请求
   */
  private void execute(final Activity activity, Request request, final RequestCallback mRequestCallback) {
    if (Constants.isMockData) {
      OkHttpUtils.getOkHttpClientBuilder().addInterceptor(MockApis.getInstance().getMockApiSuite(activity));
    }
    OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
      // OkHttp calls back on a worker thread, so each result is posted to the activity's main
      // looper before callbacks or UI are touched.
      private Handler mainHandler = new Handler(activity.getMainLooper());
      @Override public void onFailure(final Call call, final IOException e) {
        mainHandler.post(new Runnable() {
          @Override public void run() {
            mRequestCallback.onError(call, e);
          }
        });
        Log.i("http", "错误" + e.toString());
      }
      @Override public void onResponse(Call call, final Response response) {
        try {
          // A failed body read, a failed parse, a null envelope or any other exception falls to
          // the catch and reaches the caller as onError(String).
          final String body = response.body().string();
          final HttpDataBean httpDataBean = JSON.parseObject(body, HttpDataBean.class);
          if (httpDataBean == null) {
            throw new IOException("empty response body");
          }
          mainHandler.post(new Runnable() {
            @Override public void run() {
              // Statuses are checked in order: first the bind-phone status, then 200 or 0 as
              // success, which passes on only getData(). Any other status reports the message and
              // hands the raw body to ExceptionHandler.
              if (needBindPhone.equals("" + httpDataBean.getStatus())) {
                mRequestCallback.success(needBindPhone);
              } else {
                if (httpDataBean.getStatus() == 200 || httpDataBean.getStatus() == 0) {
                  mRequestCallback.success(httpDataBean.getData());
                } else {
                  mRequestCallback.onError(httpDataBean.getMessage());
                  ExceptionHandler.exceptionHandler(httpDataBean.getStatus(), body, activity);
                }
              }
            }
          });
        } catch (final Exception e) {
          Log.i("http", "error===" + e.toString());
          e.printStackTrace();
          mainHandler.post(new Runnable() {
            @Override public void run() {
              mRequestCallback.onError(e.toString());
            }
          });
        }
      }
    });
  }

  private Request.Builder getRequestBuilder(Request.Builder builder) {
    return builder;
  }

  /**
   * 发送绑定手机验证码
   */
  public void sendBindPhoneNumber(final Activity activity, String phoneNumber, final SingleSelectCallback callback) {
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    param.put("phone", phoneNumber);
    LoadingDialogManager.getInstance().showDialog(activity, "验证码发送中");
    HttpManager.getInstance().doRestFulGet(activity, sendBindPhoneNumber, param, new RequestCallback() {
      @Override public void success(String response) {
        super.success(response);
        LoadingDialogManager.getInstance().hideDialog();
        // A successful send gives 1 and a network error gives 0 after a toast; a status error only
        // closes the dialog and does not call back.
        callback.select(1);
      }
      @Override public void onError(Call call, Exception e) {
        super.onError(call, e);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(activity, e.toString());
        callback.select(0);
      }
      @Override public void onError(String status) {
        super.onError(status);
        LoadingDialogManager.getInstance().hideDialog();
      }
    });
  }

  /**
   * 绑定手机
   */
  public void doBindPhoneNumber(final Activity activity, BindPhoneInputBean inputBean,
      final SingleSelectCallback callback) {
    LinkedHashMap<String, Object> param = new LinkedHashMap<>();
    LoadingDialogManager.getInstance().showDialog(activity, "提交中");
    // The bean itself is serialized and sent as the JSON body of a PUT.
    HttpManager.getInstance().doPutJson(activity, doBindPhoneNumber, JSON.toJSONString(inputBean), new RequestCallback() {
      @Override public void success(String response) {
        super.success(response);
        LoadingDialogManager.getInstance().hideDialog();
        callback.select(1);
      }
      @Override public void onError(Call call, Exception e) {
        super.onError(call, e);
        LoadingDialogManager.getInstance().hideDialog();
        ToastUtil.show(activity, e.toString());
        callback.select(0);
      }
      @Override public void onError(String status) {
        super.onError(status);
        LoadingDialogManager.getInstance().hideDialog();
      }
    });
  }
}
