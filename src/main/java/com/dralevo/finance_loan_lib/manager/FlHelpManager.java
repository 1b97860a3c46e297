/*
 * Fetches help questions and sends usefulness feedback through three static calls to the content
 * service. The two GET calls show the shared loading dialog before the request and hide it in
 * every callback path. PutQuesUseful shows no dialog at all. On success the raw response goes to a
 * ResultsCallback, and exceptions report false with the exception text. The string error path in
 * all three calls skips the ResultsCallback: the GET calls hide the dialog and then defer to the
 * base RequestCallback, while PutQuesUseful only calls the base handler.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;

import java.util.LinkedHashMap;

import okhttp3.Call;

public class FlHelpManager {

    private static final String GetQuestionlist = "https://203.0.113.10:4455/api/content/mobile/question/getQuestionlist";
    /**
     * The URL ends with a slash; the id is supplied through the parameter map, and HttpManager
     * decides how it is attached.
     */
    private static final String GetQuestion = "https://203.0.113.10:4455/api/content/mobile/question/getQuestion/";
    /**
     * Also ends with a slash; id and type travel in the map given to doRestfulPut.
     */
    private static final String PutUseful = "https://203.0.113.10:4455/api/content/mobile/question/isUseful/";

    /**
     * pageNum and pageSize are passed through unchecked, so the paging rules are whatever the
     * server applies.
     */
    public static void  GetHelpList(final Activity activity,int pageNum,int pageSize,final ResultsCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity, "问题列表获取中");

        // LinkedHashMap keeps insertion order, so if HttpManager walks the map, pageSize comes
        // before pageNum.
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);

        HttpManager.getInstance().doRestFulGet(activity, GetQuestionlist, map, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                // Exceptions reach the caller as false with the exception text; no toast is shown
                // here.
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String error) {
                // The dialog is hidden before the base handler runs, and the caller's callback is
                // not invoked on this path.
                LoadingDialogManager.getInstance().hideDialog();
                super.onError(error);
            }
        });

    }

    public static void  GetHelpQuestion(final Activity activity,String id ,final ResultsCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity, "问题获取中");
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("id",id);
        // The map holds only the question id, sent with the same RESTful GET helper as the list
        // call.
        HttpManager.getInstance().doRestFulGet(activity, GetQuestion, map, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String error) {
                LoadingDialogManager.getInstance().hideDialog();
                super.onError(error);
            }
        });
    }

    /**
     * Sends usefulness feedback without any loading dialog, so nothing on screen changes while it
     * runs.
     */
    public static void PutQuesUseful(final Activity activity,String id ,String type,final ResultsCallback callback){
        LinkedHashMap<String,Object> map=new LinkedHashMap<>();
        map.put("id",id);
        map.put("type",type);
        // A PUT request carrying id and type exactly as given; their allowed values are decided by
        // the server.
        HttpManager.getInstance().doRestfulPut(activity, PutUseful, map, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Exceptions report false with the exception text; success passes the raw
                // response.
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }



}
