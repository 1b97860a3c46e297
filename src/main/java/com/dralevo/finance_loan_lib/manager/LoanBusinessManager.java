/*
 * Two repayment-plan queries that follow the same pattern: fill a parameter map, send a GET
 * through HttpManager, hide the shared loading dialog in every callback path and pass the raw
 * response or exception text to a ResultsCallback. expectRepayPlan shows the dialog only when
 * isClick is true, while loanRecord always shows it. Transport exceptions also toast their text,
 * and in expectRepayPlan the string errors are toasted too.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *借款业务
 */
public class LoanBusinessManager {
    private static final String  EXPECTREPAY_PLAN="https://203.0.113.10:4455/api/loan/mobile/repayPlan/expectRepayPlan";
    private static final String  LOAN_RECORD="https://203.0.113.10:4455/api/loan/mobile/repayPlan/listNotCompletePlanByLoanRecordId";

    /**
     * isClick only controls whether the dialog is shown; the request itself is the same either
     * way.
     */
    public static void   expectRepayPlan(final Activity activity, String AppApplyMoney, String loanTimetypeId,String loanProductId, final boolean isClick, final ResultsCallback callback){
        if (isClick) {
            LoadingDialogManager.getInstance().showDialog(activity, "还款计划获取中");
        }
        // The applyMoney value is sent as the string given, without any numeric check or
        // formatting.
        Map<String, Object> loan=new HashMap<>();
        loan.put("applyMoney",AppApplyMoney);
        loan.put("loanTimetypeId",loanTimetypeId);
        loan.put("loanProductId",loanProductId);
        // Uses doGet rather than the doRestFulGet used by the other managers, with applyMoney,
        // loanTimetypeId and loanProductId in the map.
        HttpManager.getInstance().doGet(activity,EXPECTREPAY_PLAN, loan, new RequestCallback() {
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
                // Exceptions toast the text and also report false with it to the caller.
                callback.callback(false,e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
                // String errors are toasted but not passed to the callback.
                ToastUtil.show( activity, error);
            }
        });
    }

    /**
     *还款计划查询
     */
    public static void   loanRecord(final Activity activity, String loanRecordId, final ResultsCallback callback){
        LoadingDialogManager.getInstance().showDialog(activity, "还款计划获取中");
        LinkedHashMap<String, Object> loan=new LinkedHashMap<>();
        // The only query value sent is the loan record id.
        loan.put("loanRecordId",loanRecordId);
        // The same doGet helper as expectRepayPlan; the response is passed through unparsed.
        HttpManager.getInstance().doGet(activity,LOAN_RECORD, loan, new RequestCallback() {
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
                // Failure text is toasted and returned with false.
                callback.callback(false,e.toString());
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }
}
