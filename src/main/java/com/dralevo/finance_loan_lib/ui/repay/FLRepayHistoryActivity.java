/*
 * Shows the repayment history of one loan record. initView reads the "id" extra and attaches an
 * empty adapter, sets up the header, then requests the repayment entries for that id and fills the
 * list from the JSON array in the reply. This order means the id and adapter are ready before the
 * request callback uses them. A loading dialog covers the request and is hidden on success and on
 * both error paths, which show the error text as a toast.
 */
package com.dralevo.finance_loan_lib.ui.repay;

import android.os.Bundle;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.RepayHistoryAdapter;
import com.dralevo.finance_loan_lib.bean.RepayHistoryBean;
import com.dralevo.finance_loan_lib.databinding.ActivityFlrepayHistoryLayoutBinding;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 还款记录页面
 */
public class FLRepayHistoryActivity extends BaseActivity<ActivityFlrepayHistoryLayoutBinding> {

    private RepayHistoryAdapter adapter;

    /**
     * Loan record id sent as the loanRecordId query parameter; initEvent replaces it with the "id"
     * extra from the launching Intent.
     */
    private String id="";

    private final String queryRepayDetaiInfosByLoanRecordId = "https://203.0.113.14:4455/api/loan/mobile/repayDetail/queryRepayDetaiInfosByLoanRecordId";

    @Override
    protected int setViewId() {
        return R.layout.activity_flrepay_history_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initEvent();
        reflushUI();
        queryRepayDetaiInfosByLoanRecordId();
    }

    /**
     * Runs before the query so that the id is read and the adapter is attached before the success
     * callback fills it.
     */
    private void initEvent() {
        id = getIntent().getExtras().getString("id");
        adapter = new RepayHistoryAdapter(this);
        mPageBinding.lvRepayHistory.setAdapter(adapter);
    }

    private void reflushUI() {
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText("还款记录");
    }

    /**
     * 根据借款记录查询还款明细
     */
    private void queryRepayDetaiInfosByLoanRecordId() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        LoadingDialogManager.getInstance().showDialog(FLRepayHistoryActivity.this, "还款记录获取中");
        params.put("loanRecordId", id);

        HttpManager.getInstance().doRestFulGet(FLRepayHistoryActivity.this, queryRepayDetaiInfosByLoanRecordId, params, new RequestCallback() {

            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // An empty reply leaves the current list as it is instead of clearing it.
                if (StringUtils.isNotEmptyString(response)) {
                    // Parses the reply as a JSON array with one RepayHistoryBean per repayment
                    // entry.
                    List<RepayHistoryBean> list = (List<RepayHistoryBean>) JSON.parseArray(response, RepayHistoryBean.class);
                    adapter.setList(list);
                    // The adapter only redraws after this notify call, so it must follow setList.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception exception) {
                super.onError(call, exception);
                LoadingDialogManager.getInstance().hideDialog();
                // Network or transport failure; the toast shows the exception's toString, that is
                // its class name and message.
                ToastUtil.show(FLRepayHistoryActivity.this, exception.toString());
            }

            @Override
            public void onError(String bizMessage) {
                super.onError(bizMessage);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLRepayHistoryActivity.this, bizMessage);
            }
        });
    }

}
