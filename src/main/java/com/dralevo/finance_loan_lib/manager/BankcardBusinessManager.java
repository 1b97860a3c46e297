/*
 * Wraps five bank-card server calls as static methods. Each one shows the shared loading dialog,
 * sends one request through HttpManager and reports through a ResultsCallback. Every method hides
 * the dialog on each of its three response paths. The raw response string or error text is then
 * handed over unparsed, so callers decode the JSON themselves. Transport exceptions also raise a
 * toast with the exception text. All calls use LoadingDialogManager.getInstance(), so overlapping
 * calls share one dialog and the most recent tip text.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.bean.BankcardInputBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.utils.SharepreUtil;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *银行卡相关接口
 */
public class BankcardBusinessManager {
    private static final String BANKCARD_LIST="https://203.0.113.10:4455/api/finance/mobile/bankCard/list";
    private static final String BANKCARD_LIST_BY_CONDITION="https://203.0.113.10:4455/api/finance/mobile/bankCard/listByCondition";
    private static final String BBANKCARD_LIST_BYID="https://203.0.113.10:4455/api/finance/mobile/bankCard/getListByIdCardNumber";
    /**
     * Despite the name, this is the endpoint sendAuthCode posts to, sending the phone number and
     * node as a form.
     */
    private static final String CHECKAUTHCODE="https://203.0.113.10:4455/api/finance/mobile/bankCard/checkAuthCode";
    /**
     * Target of signCard, which posts the card id, a fixed signStatus and the user's phone number
     * and code here.
     */
    private static final String UPDATESTATUS="https://203.0.113.10:4455/api/finance/mobile/bankCard/updateStatus";

    /**查询所有银行卡
     */
    public static void getBankcardList(final Activity activity,final ResultsCallback callback) {
        // The dialog is shown before the request starts, and every callback path below hides it
        // again, so a path that skipped hideDialog would leave it on screen.
        LoadingDialogManager.getInstance().showDialog(activity, "银行卡列表获取中");
        // No parameter map is sent (null is passed); the response body is the only data returned.
        HttpManager.getInstance().doRestFulGet(activity, BANKCARD_LIST, null, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // The raw body goes to the caller unchanged, and parsing it is the caller's job.
                callback.callback(true, response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                // Transport failures toast the exception text and then pass that same text to the
                // caller with false.
                ToastUtil.show( activity, e.toString());
                callback.callback(false,e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
                // The string error path shows no toast; it only reports false with the message.
                callback.callback(false, error);
            }
        });
    }

    /**
     *根据证件号查出用户银行卡
     */
    public static void getListByIdCardNumber(final Activity activity, String  cardholderIDNumber, final  ResultsCallback callback){
        BankcardInputBean bankcardInputBean=new BankcardInputBean();
        // Only one search key is set: the ID number when it is non-empty, otherwise the logged-in
        // user's real name read through SharepreUtil, so an empty ID number depends on a stored
        // login.
        if (StringUtils.isNotEmptyString(cardholderIDNumber)){
            bankcardInputBean.setCardholderIDNumber(cardholderIDNumber);
        }else {
            bankcardInputBean.setCardholderName(SharepreUtil.getLoginUserInfo(activity).getRealName());
        }
        LoadingDialogManager.getInstance().showDialog(activity, "银行卡列表获取中");
        // The bean is serialised with fastjson and sent as the POST body, so unset fields follow
        // fastjson's default handling.
        HttpManager.getInstance().doPost(activity, BBANKCARD_LIST_BYID, JSON.toJSONString(bankcardInputBean),new RequestCallback() {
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
                // As in the other methods, the exception text is both toasted and passed back with
                // false.
                ToastUtil.show( activity, e.toString());
                callback.callback(false,e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();

            }
        });
    }

    /**查询所有银行卡2
     */
    public static void getBankcardListByCondition(final Activity activity,final ResultsCallback callback) {
        LoadingDialogManager.getInstance().showDialog(activity, "银行卡列表获取中");
        // Same flow as getBankcardList, but against the listByCondition endpoint, and it also
        // sends no parameters.
        HttpManager.getInstance().doRestFulGet(activity, BANKCARD_LIST_BY_CONDITION, null, new RequestCallback() {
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
                ToastUtil.show( activity, e.toString());
                // Failure text is shown to the user and also returned with false.
                callback.callback(false,e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }


    /**
     * 验证码发送
     */
    public static  void  sendAuthCode(final Activity activity,String phoneNum,String node,final ResultsCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity,  "验证码发送中");
        // The phone number and node are sent as plain form fields, passed through exactly as the
        // caller gives them.
        Map<String,String>map=new HashMap<>();
        map.put("phoneNum",phoneNum);
        map.put("node",node);
        // A form-encoded POST, unlike the JSON body used by getListByIdCardNumber.
        HttpManager.getInstance().doPostForm(activity, CHECKAUTHCODE, map, new RequestCallback() {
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
                ToastUtil.show(activity, e.toString());
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
                // The string error is passed back with false and no toast.
                callback.callback(false, error);
            }
        });
    }

    /**
     *验证码校验
     */
    public  static void signCard(final Activity activity,String id ,String phoneNum,String authCode,final ResultsCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity,  "验证码发送中");
        // The card id, phone number and code come from the caller, and signStatus is fixed.
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        // signStatus is always sent as "1"; this method never sends any other status value.
        map.put("signStatus","1");
        map.put( "phoneNum",phoneNum);
        map.put("authCode",authCode);
        // A form POST to the status-update endpoint; the result string reaches the caller
        // untouched.
        HttpManager.getInstance().doPostForm(activity, UPDATESTATUS, map, new RequestCallback() {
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
                ToastUtil.show(activity, e.toString());
                // The exception text is toasted and returned with false, matching the other
                // methods.
                callback.callback(false, e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(false, error);
            }
        });
    }




}
