/*
 * Shows the details of one repayment record and links to the loan it belongs to. initView sets the
 * header and an empty detail list, reads the "id" extra (defaulting to ""), wires the loan-detail
 * link, then fetches the record. On success the parsed bean is kept in a field and turned into
 * label/value rows, the repaid amount, the loan amount, the loan period and the repayment channel.
 * The loan-detail link opens the loan page only once that bean exists; before then a click repeats
 * the fetch instead.
 */
package com.dralevo.finance_loan_lib.ui.repay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.share.com.base.BaseActivity;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.RepayHistoryItemAdapter;
import com.dralevo.finance_loan_lib.bean.KeyValueBean;
import com.dralevo.finance_loan_lib.bean.RepayHistoryDetailBean;
import com.dralevo.finance_loan_lib.databinding.ActivityFlrepayHistoryDetailLayoutBinding;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanDetailActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 还款记录详情页
 */
public class FLRepayHistoryDetailActivity extends BaseActivity<ActivityFlrepayHistoryDetailLayoutBinding> implements View.OnClickListener {

    private final String getRepayRecordDetail = "https://203.0.113.14:4455/api/loan/mobile/repayDetail/getRepayRecordDetail";

    /**
     * Repayment record id, sent as the "id" query parameter of the detail request.
     */
    private String id="";

    /**
     * Last parsed reply; it stays null until a reply parses, and onClick checks it before
     * navigating.
     */
    private RepayHistoryDetailBean bean;

    @Override
    protected int setViewId() {
        return R.layout.activity_flrepay_history_detail_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reflushUI();
        initEvent();
        getRepayRecordDetail();
    }

    private void initEvent() {
        id = getIntent().getExtras().getString("id", "");
        mPageBinding.tvLoanDetail.setOnClickListener(this);
    }

    /**
     * Attaches an adapter over an empty list so the detail list has one before the reply arrives;
     * success then replaces it with a new adapter.
     */
    private void reflushUI() {
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText("还款记录详情");
        List<KeyValueBean> list = new ArrayList<>();
        RepayHistoryItemAdapter mlvRepayHistoryDetailsAdapter = new RepayHistoryItemAdapter(this, list);
        mPageBinding.mlvDetail.setAdapter(mlvRepayHistoryDetailsAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view == mPageBinding.tvLoanDetail) {//查看借款详情
            // A null bean means no reply has parsed yet, so the click retries the fetch instead of
            // opening the loan page.
            if (null!=bean){
                Intent intent1 = new Intent(FLRepayHistoryDetailActivity.this, FLLoanDetailActivity.class);
                // Only the first entry, "approval", is passed as loanStatus; the other entries are
                // not read here.
                String[] tabs = {"approval","approval_fail","wait_giving_money","wait_giving_money_fail","using","overdue","complete"};
                intent1.putExtra("loanStatus",tabs[0]);
                // The loan page is opened by the loan record id taken from the reply, not by this
                // page's repayment record id.
                intent1.putExtra("id",bean.getLoanRecordId());
                startActivity(intent1);
            }else {
                getRepayRecordDetail();
            }
        }
    }

    /**
     * 还款记录详情查询
     */
    private void getRepayRecordDetail() {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        params.put("id",id);
        LoadingDialogManager.getInstance().showDialog(FLRepayHistoryDetailActivity.this, "还款记录详情查询中");
        HttpManager.getInstance().doRestFulGet(FLRepayHistoryDetailActivity.this, getRepayRecordDetail, params, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                // The field is assigned before the null check, so a reply that parses to null
                // keeps the link in retry mode and leaves the screen unchanged.
                bean = JSON.parseObject(response, RepayHistoryDetailBean.class);
                if (null == bean) {
                    return;
                }
                // All amounts on this page go through StringUtils.getCommaNumber; rows other than
                // the top amount also get the 元 suffix.
                mPageBinding.tvRepayAmount.setText(StringUtils.getCommaNumber(bean.getRepayAmount()));
                List<KeyValueBean> numList = new ArrayList<>();
                numList.add(new KeyValueBean("产品名称：", StringUtils.getNotNullStr(bean.getDisplayLoanProduct())));
                numList.add(new KeyValueBean("本金：", StringUtils.getCommaNumber(bean.getRepayCapital()) + "元"));
                numList.add(new KeyValueBean("利息：", StringUtils.getCommaNumber(bean.getRepayInterest()) + "元"));
                // Each of the three overdue rows is added only when isNotEmptyNumber accepts its
                // value. For example, if only the overdue fine passes, the list has five rows:
                // product, principal, interest, late fee and handling fee; if none pass, it has
                // four.
                if (StringUtils.isNotEmptyNumber(bean.getOverdueInterestFee())) {
                    numList.add(new KeyValueBean("利息逾期费用：", StringUtils.getCommaNumber(bean.getOverdueInterestFee()) + "元"));
                }
                if (StringUtils.isNotEmptyNumber(bean.getOverdueCapitalFee())) {
                    numList.add(new KeyValueBean("本金逾期费用：", StringUtils.getCommaNumber(bean.getOverdueCapitalFee()) + "元"));
                }
                if (StringUtils.isNotEmptyNumber(bean.getOverdueFine())) {
                    numList.add(new KeyValueBean("本金滞纳金：", StringUtils.getCommaNumber(bean.getOverdueFine()) + "元"));
                }
                numList.add(new KeyValueBean("手续费：", StringUtils.getCommaNumber(bean.getPreRepayFee()) + "元"));
                // A new adapter is built for each reply instead of updating the one set in
                // reflushUI.
                RepayHistoryItemAdapter adapter = new RepayHistoryItemAdapter(FLRepayHistoryDetailActivity.this, numList);
                mPageBinding.mlvDetail.setAdapter(adapter);
                mPageBinding.tvLoanAmount.setText(StringUtils.getCommaNumber(bean.getApplyMoney()) + "元");
                // The start and end dates are joined as returned, with 至 between them and no
                // formatting.
                mPageBinding.tvLoanTime.setText(bean.getGmtLend() + "至" + bean.getGmtExpire());
                mPageBinding.tvRepayWay.setText(StringUtils.getNotNullString(bean.getDisplayDataSource()));
            }

            @Override
            public void onError(Call call, Exception exception) {
                super.onError(call, exception);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLRepayHistoryDetailActivity.this, exception.toString());
            }

            @Override
            public void onError(String bizMessage) {
                super.onError(bizMessage);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(FLRepayHistoryDetailActivity.this, bizMessage);
            }
        });
    }

}
