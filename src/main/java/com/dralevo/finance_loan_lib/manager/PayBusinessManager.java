/*
 * Requests payment data for bank recharges and for wallet payment: a CCB card flow, an ABC card
 * flow and an account wallet flow. Each method serialises its input bean to JSON with fastjson and
 * POSTs it through HttpManager while the shared loading dialog is shown. The dialog is hidden in
 * each of the three callback paths. CCB results go back through a PayCallback carrying a target
 * URL and a form-style parameter string; ABC and wallet results go through a ResultsCallback with
 * a boolean and text. Failures are toasted with the exception text or the server's error message.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralevo.finance_loan_lib.bean.ABCRepayInterestInputBean;
import com.dralevo.finance_loan_lib.bean.CCBPayResultBean;
import com.dralevo.finance_loan_lib.bean.CCBRepayInterestInputBean;
import com.dralevo.finance_loan_lib.impl.PayCallback;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import okhttp3.Call;

public class PayBusinessManager {
    /**
     * 建行支付信息获取
     */
    public static void ccbPay(final Activity activity, CCBRepayInterestInputBean repayInterestBean, final PayCallback callback) {

        LoadingDialogManager.getInstance().showDialog(activity, "获取建行支付信息");

        // The bean is sent as the JSON body, so its field names as fastjson serialises them form
        // the request contract.
        HttpManager.getInstance().doPost(activity, CCB_RECHARGE, JSON.toJSONString(repayInterestBean), new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // Only a non-empty body is parsed into CCBPayResultBean. An empty response just
                // hides the dialog and does not call the PayCallback.
                if (StringUtils.isNotEmptyString(response)) {
                    CCBPayResultBean payResultBean = JSON.parseObject(response, CCBPayResultBean.class);
                    // The first argument is the bank URL from the transaction extension. The
                    // second is a query string built in fixed order (TxCode, ThirdSysID, Auth,
                    // Data) joined with ampersands, for example
                    // TxCode=A&ThirdSysID=B&Auth=C&Data=D. The values are concatenated exactly as
                    // returned.
                    callback.success(payResultBean.getTransExtension().getCcbUrl(), "TxCode="
                            + payResultBean.getTransExtension().getTxCode() + "&ThirdSysID="
                            + payResultBean.getTransExtension().getThirdSysID() + "&Auth="
                            + payResultBean
                            .getTransExtension().getAuth() + "&Data=" + payResultBean.getTransExtension().getData());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();

                ToastUtil.show(activity, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, message);
            }
        });
    }


    /**
     * 农行验证码获取
     */
    public static void abcSendVertifyCode(final Activity activity, ABCRepayInterestInputBean repayInterestBean, final ResultsCallback callback) {

        LoadingDialogManager.getInstance().showDialog(activity, "发送验证码");

        // Sending the verification code and fetching ABC payment data both post to the same ABC
        // recharge endpoint, so the two calls differ only in the bean the caller supplies.
        HttpManager.getInstance().doPost(activity, ABC_RECHARGE, JSON.toJSONString(repayInterestBean), new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // Prefixing an empty string turns a null body into the text null instead of
                // passing null on.
                callback.callback(true, "" + response);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, e.toString());
                // Failures report an empty string, so the error text reaches the user only through
                // the toast.
                callback.callback(false, "");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, message);
                // A server error message gets the same treatment: it is toasted, and the caller
                // receives false with an empty string.
                callback.callback(false, "");
            }
        });

    }

    /**
     * 农行支付信息获取
     */
    public static void abcPaye(final Activity activity, ABCRepayInterestInputBean repayInterestBean,
                               final ResultsCallback callback) {

        LoadingDialogManager.getInstance().showDialog(activity, "获取农行支付信息");

        HttpManager.getInstance().doPost(activity, ABC_RECHARGE, JSON.toJSONString(repayInterestBean), new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                callback.callback(true, StringUtils.getNotNullStr(response));
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, e.toString());
                callback.callback(false, "");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, message);
                callback.callback(false, "");
            }
        });
    }


    /**
     * 钱包 支付接口
     */
    public static void WalletPaye(final Activity activity, ABCRepayInterestInputBean repayInterestBean,
                                  final ResultsCallback callback) {

        LoadingDialogManager.getInstance().showDialog(activity, "获取钱包支付信息");

        HttpManager.getInstance().doPost(activity, Wallet_RECHARGE, JSON.toJSONString(repayInterestBean), new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // The wallet endpoint answers with a JSON object whose status field decides the
                // outcome. The text 1 means success, and the whole body is forwarded. Any other
                // value toasts the message field and reports false with an empty string.
                JSONObject obj = JSON.parseObject(response);

                if (obj.getString("status").equals("1")) {
                    callback.callback(true, StringUtils.getNotNullStr(response));
                } else {
                    ToastUtil.show(activity, obj.getString("message"));
                    callback.callback(false, "");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, e.toString());
                callback.callback(false, "");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(activity, message);
                callback.callback(false, "");
            }
        });
    }

    //建行充值接口
    private static final String CCB_RECHARGE = "https://203.0.113.1:4455/api/finance/mobile/ccbPay/recharge";
    //农行充值接口
    private static final String ABC_RECHARGE = "https://203.0.113.1:4455/api/finance/mobile/abcPay/recharge";

    //钱包支付
    private static final String Wallet_RECHARGE = "https://203.0.113.1:4455/api/finance/mobile/account/recharge";


}
