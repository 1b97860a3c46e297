/*
 * Sends form, multipart and GET requests to a server whose JSON replies carry state, message and
 * body fields, and passes each reply to a caller's callback. Most overloads first check the
 * network type and store the outcome in the shared is_can flag. They then enqueue the call so
 * OkHttp answers on its worker thread. Each reply is read through readBody; state 000000 hands the
 * body to onSuccess, while other states are shown to the user, mapped to special flags, or finish
 * every activity through AppManager. Overloads taking a title open a wait dialog before sending
 * and cancel it when the call ends; uploadFile instead posts one file synchronously over
 * HttpURLConnection.
 */
package com.sytalix.finance.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.bean.BaseResponseBean;
import com.sytalix.finance.mine.recharge.RechargeActivity;
import com.jalmetor.common.manager.AppManager;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p>Description: Http通讯信息类
 */

public class HttpTool {
    /**
     * Holds only the most recently created wait dialog. Callbacks of the overloads other than
     * sendHttp with a title cancel whatever this field holds at the moment they run.
     */
    static Dialog dlg;

    /**
     * Shared client for the form, multipart and jsessionid requests: 20 s to connect, 10 s to
     * write the body and 30 s between reads. The GET overload and the Context form overload each
     * build their own client, so these timeouts do not apply to them.
     */
    static OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    /**
     * http网络请求回调接口
     */
    public interface HttpResult {
        /**
         * flag is normally the caller's own tag echoed back, so one callback can serve several
         * requests. Some overloads replace it with a fixed code (400001, 400002, or 0 to 2).
         * Depending on the overload and state, obj is the body field, the message field or the
         * whole raw reply.
         */
        void onSuccess(int flag, String obj);
        /**
         * Called after a transport failure, a body read that breaks off, or a non-200 upload. It
         * is never called for a reply whose state field reports an error. Depending on the
         * overload it runs on OkHttp's worker thread or on the UI thread.
         */
        void onFailure();
    }


    /**
     * http网络请求回调接口
     */
    public interface HttpResultTwo {
        void onSuccess(int flag, String obj);
        /**
         * message is text meant for the user: a fixed no-network or connection-error text, the
         * server's message field, or a fixed parse-error text.
         */
        void onFailure(String message);
    }

    /**
     * http网络请求回调接口 返回Message
     */
    public interface HttpResultWithMessage {
        /**
         * message carries the reply's message field next to the body, both for state 000000 and
         * for the 100405/100418 raw-reply case.
         */
        void onSuccess(int flag, String obj, String message);

        void onFailure();
    }

    /**
     * One static value for every caller: each network check writes it, and the sending code reads
     * it right after to decide whether to build and enqueue the request.
     */
    static boolean is_can=true;

    /**
     * 发送Http信息
     *
     * @param context http网络请求的内容Context
     * @param url     http网路请求的地址
     * @param flag    http网络请求的标识
     * @param hr      http网络请求回调接口
     */
    public static void sendHttp(final Context context, final String url, final int flag, final HttpResult hr) {
        // A network type of 0 stops the request before anything is sent, and hr is not called.
        // runOnUiThread runs the toast at once when already on the UI thread and queues it
        // otherwise.
        if(NetworkTool.getNetWorkType(context)==0){
            is_can=false;
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseTool.toMSG(context,"网络连接错误，请设置！");
                }
            });
        }else{
            is_can=true;
        }
        if(!is_can)return;

        // A plain GET through a fresh client with the library's default timeouts, not the shared
        // client.
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败");
                hr.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // this is the enclosing Callback, so a body read that breaks off goes to the
                // onFailure above, and the null return ends this method.
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url);
                LogUtil.d(result);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only state 000000 reaches hr, with the body field. Any other state gets
                        // a fixed toast, and hr is not called at all, so the caller gets no
                        // callback for that request.
                        if (GsonTool.getValue(result, "state").equals("000000")) {
                            hr.onSuccess(flag, GsonTool.getValue(result, "body"));
                        } else {
                            BaseTool.toMSG(context, "参数异常");
                        }
                    }
                });
            }
        });

    }


    /**
     * 发送Http信息
     *
     * @param flag           http网络请求的标识
     * @param url            http网路请求的地址
     * @param builder        http网络请求的内容集合
     * @param hr             http网络请求回调接口
     * @param baseActivity   http网络请求链接的baseActivity
     */
    public static void sendHttp(final BaseActivity baseActivity, final int flag, final String url, FormBody.Builder builder, final HttpResult hr) {
        // With no activity there is nothing to report to, so the method returns without any
        // callback.
        if (baseActivity == null) return;
        if(NetworkTool.getNetWorkType(baseActivity)==0){
            is_can=false;
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseTool.toMSG(baseActivity,"网络连接错误，请设置！");
                    }
                });
        }else{
            is_can=true;
        }
        if(!is_can)return;
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // Goes through the shared client, so the 20/10/30 s timeouts apply.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败----" + url);
                if (baseActivity == null) return;
                // Runs on OkHttp's worker thread, not the UI thread. The activity's handler field
                // then receives a message with what = -1.
                hr.onFailure();
                Message message = new Message();
                message.what = -1;
                baseActivity.handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (baseActivity == null) return;
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 000000 passes the body under the caller's flag. 400001 and 400002 reuse
                        // onSuccess with the state number itself as the flag and the message field
                        // as obj, so callers must test flag for those codes. Any other state shows
                        // the message, and 100101 also finishes all activities tracked by
                        // AppManager once the toast has been requested.
                        if (GsonTool.getValue(result, "state").equals("000000")) {
                            hr.onSuccess(flag, GsonTool.getValue(result, "body"));
                        } else if ("400001".equals(GsonTool.getValue(result, "state"))) {
                            hr.onSuccess(400001, GsonTool.getValue(result, "message"));
                        } else if ("400002".equals(GsonTool.getValue(result, "state"))) {
                            hr.onSuccess(400002, GsonTool.getValue(result, "message"));
                        } else {
                            BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                            if (GsonTool.getValue(result, "state").equals("100101")) {
                                AppManager.getInstance().finishAll();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 发送Http信息
     *
     * @param flag           http网络请求的标识
     * @param title          http网络请求的标题(显示对话框时的标题显示)
     * @param url            http网路请求的地址
     * @param builder        http网络请求的内容集合
     * @param hr             http网络请求回调接口
     * @param baseActivity   http网络请求链接的baseActivity
     */
    public static void sendHttp(final BaseActivity baseActivity, final int flag, final String title, final String url, final FormBody.Builder builder, final HttpResult hr) {
        if (baseActivity == null) {
            return;
        }
        // One-element array, so the UI-thread runnable can hand this call's dialog to this call's
        // own callbacks. Unlike with the shared dlg field, a later request cannot replace the
        // dialog these callbacks cancel.
        final Dialog[] waitDlg = new Dialog[1];
        // The network check and the dialog creation both run on the UI thread. runOnUiThread runs
        // them immediately when the caller is already on that thread and queues them otherwise.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(NetworkTool.getNetWorkType(baseActivity)==0){
                    BaseTool.toMSG(baseActivity, "无网络连接,请设置!");
                    is_can=false;
                }else{
                    is_can=true;
                    // The dialog text is the title with ··· appended; for a title of 加载 it shows
                    // 加载···.
                    dlg = DialogTool.WaitDialog(baseActivity, title + "···");
                    waitDlg[0] = dlg;
                }
            }
        });
        if(!is_can)return;
        // Kept as a RequestBody so the reply log below can print the form fields through
        // BaseTool.getParam.
        final RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败------" + url);
                if (baseActivity == null) {
                    return;
                }
                // The cancel, onFailure and the what = -1 handler message all run together in one
                // UI-thread runnable, so the dialog is closed before the caller reacts.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDlg[0].cancel();
                        hr.onFailure();
                        Message message = new Message();
                        message.what = -1;
                        baseActivity.handler.sendMessage(message);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                // Logs the URL and BaseTool.getParam's rendering of the form fields, joined by a
                // question mark.
                LogUtil.d(url+"?"+BaseTool.getParam(formBody));
                LogUtil.d(result);
                if(baseActivity==null)return;
                // Queued before any result runnable below. runOnUiThread from this worker thread
                // posts to the main queue in order, so the dialog closes before hr sees the
                // result.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDlg[0].cancel();
                    }
                });
                if (GsonTool.getValue(result, "state").equals("000000")) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hr.onSuccess(flag, GsonTool.getValue(result, "body"));
                        }
                    });
                } else {
                    // 100405 and 100418 are handed to onSuccess under the caller's flag, but obj
                    // is the whole raw JSON instead of the body, so the caller must read state and
                    // message from it itself.
                    if("100405".equals(GsonTool.getValue(result, "state"))||"100418".equals(GsonTool.getValue(result, "state"))){
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hr.onSuccess(flag, result);
                            }
                        });
                    }else{
                        if (baseActivity == null) {
                            return;
                        }
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 100101 finishes all activities in AppManager and then
                                // shows the message. 100602 asks the user to recharge and opens
                                // RechargeActivity on confirm. Any other state shows the server
                                // message, or "参数异常" when the message is empty.
                                if (GsonTool.getValue(result, "state").equals("100101")) {
                                    AppManager.getInstance().finishAll();
                                    BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                                } else if (GsonTool.getValue(result, "state").equals("100602")) {
                                    DialogTool.ComDialog(baseActivity, "余额不足，请充值", new DialogTool.DPComplete() {
                                        @Override
                                        public void sucess(String enterprise_) {
                                            Bundle bundle = new Bundle();
                                            // The balance is read from app_2's user bean when the
                                            // user confirms, not when the dialog opens, and the
                                            // recharge screen receives it under the key money.
                                            bundle.putString("money",baseActivity.app_2.getUserBean().getBalance());
                                            baseActivity.setIntent(RechargeActivity.class, bundle);
                                        }
                                    });
                                } else if (!TextUtils.isEmpty(GsonTool.getValue(result, "message"))) {
                                    BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                                } else {
                                    BaseTool.toMSG(baseActivity, "参数异常");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 发送Http信息  状态码非成功时执行onFailure方法
     * @param flag           http网络请求的标识
     * @param url            http网路请求的地址
     * @param builder        http网络请求的内容集合
     * @param hr             http网络请求回调接口
     * @param baseActivity   http网络请求链接的baseActivity
     */
    public static void sendHttpWithNoDialog(final BaseActivity baseActivity, final int flag, final String url, final FormBody.Builder builder, final HttpResultTwo hr) {
        if (baseActivity == null) {
            return;
        }
        // Unlike the other overloads, a missing network is also reported through hr.onFailure,
        // with the same text as the toast and on the UI thread.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(NetworkTool.getNetWorkType(baseActivity)==0){
                    BaseTool.toMSG(baseActivity, "无网络连接,请设置!");
                    is_can=false;
                    hr.onFailure("无网络连接,请设置!");
                }else{
                    is_can=true;
                }
            }
        });
        if(!is_can)return;
        final RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败------" + url);
                // A transport failure gives a fixed retry text and runs on OkHttp's worker thread.
                // The activity's handler still receives what = -1.
                hr.onFailure("网络连接出错，请稍后重试！");
                Message message = new Message();
                message.what = -1;
                if (baseActivity != null) {
                    baseActivity.handler.sendMessage(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url+"?"+BaseTool.getParam(formBody));
                LogUtil.d(result);
                try {
                    // fastjson maps the reply onto BaseResponseBean, so state, message and body
                    // come from its getters instead of repeated key lookups on the raw string.
                    final BaseResponseBean baseBean = JSON.parseObject(result,BaseResponseBean.class);
                    if (TextUtils.equals(baseBean.getState(), "000000")) {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hr.onSuccess(flag, baseBean.getBody());
                            }
                        });
                    } else {
                        if(TextUtils.equals("100405", baseBean.getState())|| TextUtils.equals("100418", baseBean.getState())){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hr.onSuccess(flag, result);
                                }
                            });
                        }else{
                            if (baseActivity == null) {
                                return;
                            }
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // hr.onFailure gets the server message first, and the
                                    // state-specific handling below runs after it. A 100101 reply
                                    // therefore both reports the failure and finishes all
                                    // activities.
                                    hr.onFailure(baseBean.getMessage());
                                    if (TextUtils.equals("100101", baseBean.getState())) {
                                        AppManager.getInstance().finishAll();
                                        BaseTool.toMSG(baseActivity, baseBean.getMessage());
                                    } else if (TextUtils.equals("100602", baseBean.getState())) {
                                        DialogTool.ComDialog(baseActivity, "余额不足，请充值", new DialogTool.DPComplete() {
                                            @Override
                                            public void sucess(String enterprise_) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("money",baseActivity.app_2.getUserBean().getBalance());
                                                baseActivity.setIntent(RechargeActivity.class, bundle);
                                            }
                                        });
                                    } else if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                        BaseTool.toMSG(baseActivity, baseBean.getMessage());
                                    } else {
                                        BaseTool.toMSG(baseActivity, "参数异常");
                                    }
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    // Only exceptions raised on this worker thread while parsing or choosing a
                    // branch land here. Exceptions inside the posted runnables happen later on the
                    // UI thread and are not caught here. The parse-error text reaches onFailure on
                    // the worker thread.
                    e.printStackTrace();
                    hr.onFailure("数据解析出错了");
                }
            }
        });
    }

    /**
     * 发送Http信息
     *
     * @param flag           http网络请求的标识
     * @param title          http网络请求的标题(显示对话框时的标题显示)
     * @param url            http网路请求的地址
     * @param builder        http网络请求的内容集合
     * @param hr             http网络请求回调接口
     * @param baseActivity   http网络请求链接的baseActivity
     */
    public static void sendHttpWithMessage(final BaseActivity baseActivity, final int flag, final String title, final String url, final FormBody.Builder builder, final HttpResultWithMessage hr) {
        if (baseActivity == null) {
            return;
        }
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(NetworkTool.getNetWorkType(baseActivity)==0){
                    BaseTool.toMSG(baseActivity, "无网络连接,请设置!");
                    is_can=false;
                }else{
                    is_can=true;
                    // Only the shared field receives this dialog. No per-call copy is kept, as
                    // there is in the title overload of sendHttp.
                    dlg = DialogTool.WaitDialog(baseActivity, title + "···");
                }
            }
        });
        if(!is_can)return;
        final RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败------" + url);
                if (baseActivity == null) {
                    return;
                }
                // Only the dialog cancel is posted to the UI thread. hr.onFailure and the handler
                // message run directly on OkHttp's worker thread and can run before the dialog has
                // closed.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlg.cancel();
                    }
                });
                hr.onFailure();
                Message message = new Message();
                message.what = -1;
                baseActivity.handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url+"?"+BaseTool.getParam(formBody));
                LogUtil.d(result);
                if (baseActivity == null) {
                    return;
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlg.cancel();
                    }
                });
                if (GsonTool.getValue(result, "state").equals("000000")) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For state 000000 the caller gets both the body field and the message
                            // field.
                            hr.onSuccess(flag, GsonTool.getValue(result, "body"), GsonTool.getValue(result, "message"));
                        }
                    });
                } else {
                    if("100405".equals(GsonTool.getValue(result, "state"))||"100418".equals(GsonTool.getValue(result, "state"))){
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For 100405 and 100418, obj is the whole raw reply and message is
                                // its message field.
                                hr.onSuccess(flag, result, GsonTool.getValue(result, "message"));
                            }
                        });
                    }else{
                        if (baseActivity == null) {
                            return;
                        }
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (GsonTool.getValue(result, "state").equals("100101")) {
                                    AppManager.getInstance().finishAll();
                                    BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                                } else if (GsonTool.getValue(result, "state").equals("100602")) {
                                    DialogTool.ComDialog(baseActivity, "余额不足，请充值", new DialogTool.DPComplete() {
                                        @Override
                                        public void sucess(String enterprise_) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("money",baseActivity.app_2.getUserBean().getBalance());
                                            baseActivity.setIntent(RechargeActivity.class, bundle);
                                        }
                                    });
                                } else if (!TextUtils.isEmpty(GsonTool.getValue(result, "message"))) {
                                    BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                                } else {
                                    BaseTool.toMSG(baseActivity, "参数异常");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 发送Http信息
     *
     * @param flag           http网络请求的标识
     * @param title          http网络请求的标题(显示对话框时的标题显示)
     * @param url            http网路请求的地址
     * @param builder        http网络请求的内容集合
     * @param hr             http网络请求回调接口
     * @param baseActivity   http网络请求链接的baseActivity
     */
    public static void sendHttpWithNotCancel(final BaseActivity baseActivity, final int flag, final String title, final String url, final FormBody.Builder builder, final HttpResult hr) {
        if (baseActivity == null){
            return;
        }
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(NetworkTool.getNetWorkType(baseActivity)==0){
                    BaseTool.toMSG(baseActivity, "无网络连接,请设置!");
                    is_can=false;
                }else{
                    is_can=true;
                    // The dialog comes from WaitDialogWithNotCancel instead of WaitDialog. What
                    // that changes is decided inside DialogTool.
                    dlg = DialogTool.WaitDialogWithNotCancel(baseActivity, title + "···");
                }
            }
        });
        if(!is_can)return;
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity == null) {
                    return;
                }
                LogUtil.d("失败-----");
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlg.cancel();
                    }
                });
                // As in sendHttpWithMessage, only the cancel is posted; hr.onFailure and the what
                // = -1 message run on the worker thread.
                hr.onFailure();
                Message message = new Message();
                message.what = -1;
                baseActivity.handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url);
                LogUtil.d(result);
                if (baseActivity == null) {
                    return;
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlg.cancel();
                    }
                });
                // This overload has no 100405/100418 branch. Those states fall through to the same
                // message toast as any other error state.
                if (GsonTool.getValue(result, "state").equals("000000")) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hr.onSuccess(flag, GsonTool.getValue(result, "body"));
                        }
                    });
                } else {
                    if (baseActivity == null) {
                        return;
                    }
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GsonTool.getValue(result, "state").equals("100101")) {
                                AppManager.getInstance().finishAll();
                                BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                            } else if (GsonTool.getValue(result, "state").equals("100602")) {
                                DialogTool.ComDialog(baseActivity, "余额不足，请充值", new DialogTool.DPComplete() {
                                    @Override
                                    public void sucess(String enterprise_) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("money",baseActivity.app_2.getUserBean().getBalance());
                                        baseActivity.setIntent(RechargeActivity.class, bundle);
                                    }
                                });
                            } else if (!TextUtils.isEmpty(GsonTool.getValue(result, "message"))) {
                                BaseTool.toMSG(baseActivity, GsonTool.getValue(result, "message"));
                            } else {
                                BaseTool.toMSG(baseActivity, "参数异常");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Multipart POST. Every map entry becomes a form part: File values become file parts and all
     * other values become text through toString, so a null value throws. HashMap iteration order
     * decides the order of the parts.
     */
    public static void sendHttp(final BaseActivity baseActivity, final int flag, final String url, HashMap<String, Object> map, final HttpResult hr) {
        if (baseActivity == null) {
            return;
        }
        if(NetworkTool.getNetWorkType(baseActivity)==0){
            is_can=false;
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseTool.toMSG(baseActivity,"网络连接错误，请设置！");
                }
            });
        }else{
            is_can=true;
        }

        if(!is_can)return;
        // Every file part is typed image/png, whatever the file actually contains.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            Object object = map.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            } else {
                File file = (File) object;
                builder.addFormDataPart(key, null, RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败----");
                // A transport failure reaches hr.onFailure on the worker thread. There is no toast
                // and no handler message here.
                hr.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url + "-------" + result);
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // There is no state check: the raw JSON goes to onSuccess on the UI thread
                        // even when its state reports an error.
                        hr.onSuccess(flag, result);
                    }
                });
            }
        });
    }

    /**
     * android上传文件到服务器
     * @param file  需要上传的文件
     * @param RequestURL  请求的rul
     * @param hr  返回的数据
     * @return  返回响应的内容
     */
    public static String uploadFile(final int flag,File file, String RequestURL,final HttpResult hr)
    {
        // Blocking upload. The request is written and the response awaited on the calling thread,
        // so this must run off the UI thread, where Android throws NetworkOnMainThreadException.
        // hr is called on that same calling thread. A random UUID boundary makes it very unlikely
        // that the delimiter also appears inside the file bytes.
        String BOUNDARY = UUID.randomUUID().toString();  //边界标识   随机生成
        String PREFIX = "--" , LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型
        String result = null;
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        InputStream is = null;
        InputStream input = null;
        try {
            URL url = new URL(RequestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10 * 1000); //读取超时
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true);  //允许输入
            conn.setDoOutput(true);  //允许输出
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestMethod("POST");  //请求方式
            conn.setRequestProperty("Charset", "utf-8");  //设置编码
            conn.setRequestProperty("connection", "keep-alive");
            // The header reads multipart/form-data;boundary=<uuid>. Every delimiter written into
            // the body below must use this exact value.
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

            // With a null file nothing is written or requested: hr is not called and null is
            // returned.
            if (file != null)
            {
                /** * 当文件不为空，把文件包装并且上传 */
                dos = new DataOutputStream( conn.getOutputStream());
                // For a file named a.png, the part header is --<uuid>, then Content-Disposition:
                // form-data; name="file"; filename="a.png", then the Content-Type line, each
                // ending in CRLF, followed by an empty line before the raw bytes.
                StringBuffer sb = new StringBuffer();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                /** * 这里重点注意： name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件 * filename是文件的名字，包含后缀名的 比如:abc.png */

                sb.append("Content-Disposition: form-data; name=\"file\"; filename=\""+ file.getName() + "\"" + LINE_END);
                sb.append("Content-Type: application/octet-stream; charset="+"utf-8" + LINE_END);
                sb.append(LINE_END);
                // getBytes() uses the platform charset, which is UTF-8 on Android, so non-ASCII
                // file names are sent as UTF-8.
                dos.write(sb.toString().getBytes());
                is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                // Copies the file in 1024-byte chunks. len is the count actually read, so a final
                // partial chunk is written without stale bytes from the earlier read.
                while ((len = is.read(bytes)) != -1)
                {
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.write(LINE_END.getBytes());
                // The CRLF written just before ends the file data. The closing delimiter is the
                // boundary with -- on both sides, followed by CRLF.
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                dos.write(end_data);
                dos.flush();
                /** * 获取响应码 200=成功 * 当响应成功，获取响应的流 */
                int res = conn.getResponseCode();
                // Only status 200 counts as success. Any other status calls hr.onFailure and
                // leaves result null.
                if (res == HttpURLConnection.HTTP_OK)
                {
                    input = conn.getInputStream();
                    InputStreamReader reader = new InputStreamReader(input, "UTF-8");
                    StringBuffer sb1 = new StringBuffer();
                    int ss;
                    // Reads one char at a time through a UTF-8 reader, so multi-byte characters
                    // come through whole.
                    while ((ss = reader.read()) != -1)
                    {
                        sb1.append((char) ss);
                    }
                    result = sb1.toString();
                    // hr.onSuccess receives the same raw reply text that the method returns.
                    hr.onSuccess(flag,result);
                }else{
                    hr.onFailure();
                }
            }
        } catch (MalformedURLException e) {
            // Malformed URLs and I/O errors are only printed. In that case hr is not called and
            // the method returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own guarded call, so one failing close cannot skip the
            // others. The connection is disconnected last.
            closeQuietly(input);
            closeQuietly(is);
            closeQuietly(dos);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Closes c when it is non-null and swallows any IOException thrown by close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * 发送Http信息
     *
     * @param context http网络请求的内容Context
     * @param url     http网路请求的地址
     * @param hr      http网络请求回调接口
     */
    public static void sendHttp(final Context context, final String url, FormBody.Builder builder, final HttpResult hr) {


        // No network check and no dialog here: the request is built and sent at once.
        final RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // A new client with the library's default timeouts, not the shared client.
        final OkHttpClient httpClient = new OkHttpClient().newBuilder().build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("网络数据:失败");
                // hr.onFailure is never called by this overload. A transport failure only passes a
                // fixed text to BaseTool.toMSG.
                BaseTool.toMSG(context, "网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(url + "?" + BaseTool.getParam(formBody));
                LogUtil.d(result);
                // The flag is chosen by state, not by the caller: 000000 gives 0, 100107 gives 1
                // and 100104 gives 2, each with the body field, and 1 and 2 also show the message.
                // These runnables go to the activity AppManager reports as current, not to
                // context.
                if (GsonTool.getValue(result, "state").equals("000000")) {
                    AppManager.getInstance().getCurrent().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hr.onSuccess(0, GsonTool.getValue(result, "body"));
                        }
                    });
                } else if (GsonTool.getValue(result, "state").equals("100107")) {
                    AppManager.getInstance().getCurrent().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hr.onSuccess(1, GsonTool.getValue(result, "body"));
                            BaseTool.toMSG(context, GsonTool.getValue(result, "message"));
                        }
                    });
                } else if (GsonTool.getValue(result, "state").equals("100104")) {
                    AppManager.getInstance().getCurrent().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hr.onSuccess(2, GsonTool.getValue(result, "body"));
                            BaseTool.toMSG(context, GsonTool.getValue(result, "message"));
                        }
                    });
                } else if (!TextUtils.isEmpty(GsonTool.getValue(result, "message"))) {
                    // For other states, the worker thread gets a Looper if it has none. It then
                    // blocks in Looper.loop() until the posted toast runnable calls quit on that
                    // looper. This OkHttp thread therefore stays busy until the UI thread has run
                    // the toast.
                    if (Looper.myLooper() == null) Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    AppManager.getInstance().getCurrent().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseTool.toMSG(context, GsonTool.getValue(result, "message"));
                            looper.quit();
                        }
                    });
                    Looper.loop();
                } else {
                    // The same blocking pattern, with a fixed text, when the message field is
                    // empty.
                    if (Looper.myLooper() == null) Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    AppManager.getInstance().getCurrent().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseTool.toMSG(context, "参数异常");
                            looper.quit();
                        }
                    });
                    Looper.loop();
                }
            }
        });
    }

    /**
     * 发送Http信息
     *
     * @param jsession   请求头中的jsessionid
     * @param url        http网路请求的地址
     * @param flag       http网络请求的标识
     * @param hr         http网络请求回调接口
     */
    public static void sendEmHttp(final Context context, final String jsession, final int flag, final String url, final FormBody.Builder builder, final HttpResult hr) {
        // TextUtils.isEmpty treats null as empty, so a null or empty jsession is sent as an empty
        // jsessionid header. The header is always present.
        String jsessionid = TextUtils.isEmpty(jsession) ? "" : jsession;

        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("jsessionid", jsessionid)
                .build();
        // The request carries the jsessionid header and skips the network check. onSuccess runs on
        // OkHttp's worker thread with the whole raw response, whatever the state. A transport
        // failure is logged and reported through onFailure on the worker thread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("失败");
                hr.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = readBody(this, call, response);
                if (result == null) {
                    return;
                }
                LogUtil.d(result);
                hr.onSuccess(flag, result);
            }
        });
    }

    /**
     * The reply's body, or null after a read that breaks off has been handed to the callback's
     * onFailure.
     */
    private static String readBody(Callback callback, Call call, Response response) {
        try {
            // string() reads the whole reply into memory and closes the body. The HTTP status code
            // is not examined, so whatever text arrives is returned for the caller to judge by its
            // state field.
            return response.body().string();
        } catch (IOException e) {
            // Passes the read error to the same callback's onFailure, so each overload's own
            // failure handling also covers broken reads. The null return then tells the caller to
            // stop.
            callback.onFailure(call, e);
            return null;
        }
    }
}
