/*
 * Wraps three message-centre server calls: fetching one page of the message list, marking one
 * message read, and marking all messages read. Each static method builds its parameters and hands
 * them to the shared HttpManager with an anonymous RequestCallback. The outcome goes to the
 * caller's ResultsCallback as a boolean plus text: the raw response body on success, or the
 * exception's toString on a failed call. The methods share no state, so they can be called in any
 * order.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.ui.FLConsts;

import java.util.LinkedHashMap;

import okhttp3.Call;

public class MessageBusinessManager {

    /**
     * 消息列表
     */
    public static void messageList(final Activity activity, int pageNum, final ResultsCallback
            callback) {

        // LinkedHashMap keeps insertion order, so the parameters reach HttpManager as pageSize,
        // then pageNum.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
        linkedHashMap.put("pageSize", FLConsts.PAGE_SIZE);
        // pageNum is passed through unchanged, and the page size always comes from
        // FLConsts.PAGE_SIZE, so callers only choose which page they want.
        linkedHashMap.put("pageNum", pageNum);
        HttpManager.getInstance().doRestFulGet(activity, MESSAGELIST, linkedHashMap, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The exception's toString text, which includes its class name, is what the caller
                // receives as the failure message.
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);

            }
        });

    }

    /**
     * 消息已读
     */
    public static void readOne(final Activity activity, String id, final ResultsCallback callback) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();

        // The message id is the only parameter, sent as a PUT.
        linkedHashMap.put("id", id);
        HttpManager.getInstance().doRestfulPut(activity, READONE, linkedHashMap, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);

            }
        });
    }


    /**
     * 设置全部已读
     */
    public static void readAll(final Activity activity, final ResultsCallback callback) {

        // Passes null instead of a parameter map because marking everything read takes no
        // arguments. Like readOne, it is sent as a PUT.
        HttpManager.getInstance().doRestfulPut(activity, READALL, null, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        });
    }


    /**
     * 消息列表接口
     */
    private static final String MESSAGELIST = "https://203.0.113.1:4455/api/content/mobile/messageSend/listMessageMailSend";


    /**
     * Endpoint for marking a single message read. readOne calls it with the message id.
     */
    private static final String READONE = "https://203.0.113.1:4455/api/content/mobile/messageSend/readOne";

    private static final String READALL = "https://203.0.113.1:4455/api/content/mobile/messageSend/readAll";


}
