/*
 * Loads one loan record by the id extra, fills in the header amount and status, then builds a
 * key-value list of its facts in a fixed order. A second request, through
 * LoanBusinessManager.loanRecord, fetches the periods still to repay, and it is made only when the
 * loaded status is using or overdue. On success that request also shows the plan label. The
 * repayment history button passes the same id on to the history page.
 */
package com.dralevo.finance_loan_lib.ui.loan;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.zenraren.uilibrary.view.MyListView;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.RepayDetailAdapter;
import com.dralevo.finance_loan_lib.adapter.RepayHistoryItemAdapter;
import com.dralevo.finance_loan_lib.bean.KeyValueBean;
import com.dralevo.finance_loan_lib.bean.LoanRecordDetailBean;
import com.dralevo.finance_loan_lib.bean.RepayFirstPageBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.manager.LoanBusinessManager;
import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayHistoryActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A loan's detail (extra id, the loan record): its amount, status and facts, the periods still to repay of a loan
 * being repaid, and its repayments. The status shown is the loaded one (the extra loanStatus of the callers is not
 * needed).
 */
public class FLLoanDetailActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Endpoint for one loan record, queried with the id extra.
     */
    private final String getLoanRecordDetail = FLConsts.FINANCELIB_HOST + "/loan/mobile/loanRecord/getLoanRecordDetail";

    /**
     * Loan record id taken from the extra. It stays empty when the extra is missing and is still
     * sent as the query value.
     */
    private String id = "";

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flloan_detail_layout, mParentPageBinding.baseContainer);
        id = StringUtils.getNotNullStr(getIntent().getStringExtra("id"));
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_detail_title);
        findViewById(R.id.tv_repay_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FLLoanDetailActivity.this, FLRepayHistoryActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // The detail is requested once, from initView.
        getLoanRecordDetail();
    }

    private void getLoanRecordDetail() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        // The dialog is closed on success and in both error callbacks.
        LoadingDialogManager.getInstance().showDialog(this, getString(R.string.loan_loading));
        HttpManager.getInstance().doRestFulGet(this, getLoanRecordDetail, params, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                LoanRecordDetailBean bean = JSON.parseObject(response, LoanRecordDetailBean.class);
                // A null parse result leaves the page as laid out, with no values filled in.
                if (null == bean) {
                    return;
                }
                ((TextView) findViewById(R.id.tv_apply_money)).setText(StringUtils.getCommaNumber(bean.getApplyMoney()));
                ((TextView) findViewById(R.id.tv_status)).setText(StringUtils.getNotNullStr(bean.getDisplayLoanStatus()));
                List<KeyValueBean> info = new ArrayList<>();
                info.add(new KeyValueBean(getString(R.string.loan_detail_product), StringUtils.getNotNullStr(bean.getLoanProductName())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_period), StringUtils.getNotNullStr(bean.getLoanPeriod())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_rate), StringUtils.getNotNullStr(bean.getLoanRate())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_repay_type), StringUtils.getNotNullStr(bean.getRepayType())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_card), StringUtils.getNotNullStr(bean.getBankCard())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_source), StringUtils.getNotNullStr(bean.getMoneySource())));
                info.add(new KeyValueBean(getString(R.string.loan_detail_apply_time), StringUtils.getNotNullStr(bean.getGmtCreate())));
                // Two rows are optional: the purpose appears only when non-empty, and the overdue
                // amount only when isNotEmptyNumber accepts it. The list therefore holds between 7
                // and 9 rows.
                if (StringUtils.isNotEmptyString(bean.getApplyDescription())) {
                    info.add(new KeyValueBean(getString(R.string.loan_detail_explain), bean.getApplyDescription()));
                }
                if (StringUtils.isNotEmptyNumber(bean.getWaitRepayOverdue())) {
                    info.add(new KeyValueBean(getString(R.string.loan_detail_overdue), StringUtils.getCommaNumber(bean.getWaitRepayOverdue())));
                }
                ((MyListView) findViewById(R.id.mlv_info)).setAdapter(new RepayHistoryItemAdapter(FLLoanDetailActivity.this, info));
                // Only a loan with status using or overdue gets a plan request; for any other
                // status the plan list and its label are left as laid out.
                if ("using".equals(bean.getLoanStatus()) || "overdue".equals(bean.getLoanStatus())) {
                    getPlan();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLLoanDetailActivity.this, e.toString());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLLoanDetailActivity.this, message);
            }
        });
    }

    /** The periods still to repay (LoanBusinessManager.loanRecord). */
    private void getPlan() {
        LoanBusinessManager.loanRecord(this, id, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                // The label is made visible only after a non-empty result is parsed and bound; a
                // failed or empty result changes nothing on screen.
                if (isSuccess && StringUtils.isNotEmptyString(result)) {
                    // Each element parses as RepayFirstPageBean.DetailVoListBean, the item type
                    // that RepayDetailAdapter takes.
                    List<RepayFirstPageBean.DetailVoListBean> plan = JSON.parseArray(result, RepayFirstPageBean.DetailVoListBean.class);
                    ((MyListView) findViewById(R.id.mlv_plan)).setAdapter(new RepayDetailAdapter(FLLoanDetailActivity.this, plan));
                    findViewById(R.id.tv_plan_label).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
