/*
 * Lists loans with principal or interest still to pay and lets the user pick some to pay.
 * newInstance stores the mode in the arguments, initView reads it and builds the adapter, and
 * every resume fetches the data again; the reply fills the totals and the adapter. Row taps,
 * select-all and the adapter's callback all go through reflushUI, which redraws the counts, the
 * sum, the select-all icon and whether the commit button is live. Committing passes the selected
 * ids and their sum on to the payment page.
 */
package com.dralevo.finance_loan_lib.ui.repay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.share.com.base.BaseFragment;
import app.share.com.okhttp.HttpManager;
import app.share.com.okhttp.callback.RequestCallback;
import app.share.com.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.RepayAdvanceAdapter;
import com.dralevo.finance_loan_lib.bean.AdvanceRepayInterestBean;
import com.dralevo.finance_loan_lib.databinding.FragmentOverdueBinding;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.io.Serializable;

import okhttp3.Call;

/**
 * Repaying in advance, the counterpart of FLRepayOverdueFragment on the same layout: the loans with principal
 * (argument repayPrinciple true) or interest (false) owed, to choose and pay in FLRepayAdvanceOverdueActivity
 * (repayType 1 principal, 2 interest).
 */
public class FLRepayAdvanceFragment extends BaseFragment<FragmentOverdueBinding> implements View.OnClickListener {

    private RepayAdvanceAdapter adapter;

    /**
     * Last successful reply; commit refuses to open the payment page until this is set.
     */
    private AdvanceRepayInterestBean bean;

    /**
     * True for principal, false for interest; fixed from the arguments in initView and handed to
     * the adapter.
     */
    private boolean repayPrinciple = true;

    private final String advanceRepayPage = "https://203.0.113.14:4455/api/loan/mobile/repayDetail/repayAdvancePage";

    public static FLRepayAdvanceFragment newInstance(boolean repayPrinciple) {
        FLRepayAdvanceFragment fragment = new FLRepayAdvanceFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("repayPrinciple", repayPrinciple);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_overdue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing arguments, or a missing key, default to principal mode.
        repayPrinciple = getArguments() == null || getArguments().getBoolean("repayPrinciple", true);
        initEvent();
        // Sets the labels and the commit state before any data arrives.
        reflushUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAdvanceRepayData();
    }

    private void initEvent() {
        adapter = new RepayAdvanceAdapter(getActivity(), repayPrinciple);
        mPageBinding.listview.setAdapter(adapter);
        mPageBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.changeSelect(position);
                reflushUI();
            }
        });
        mPageBinding.laySelectAll.setOnClickListener(this);
        adapter.setCallback(new SingleSelectCallback() {
            @Override
            public void select(int position) {
                reflushUI();
            }
        });
    }

    private void reflushUI() {
        // Hides the header of the fragment's parent binding on every redraw, leaving the page
        // title to the hosting activity.
        mParentPageBinding.commonHeaderContainer.setVisibility(View.GONE);
        mPageBinding.tvCommit.setText(repayPrinciple ? R.string.loan_repay_capital : R.string.loan_repay_interest);
        mPageBinding.tvTitle.setText(repayPrinciple ? R.string.loan_unpaid_capital : R.string.loan_unpaid_interest);
        mPageBinding.tvSelectNum.setText(getString(R.string.loan_count, adapter.getSelectNum()));
        mPageBinding.tvSeletAmount.setText(getString(R.string.loan_sum, StringUtils.getCommaNumber(adapter.getSelectAmount())));
        boolean canCommit = adapter.getSelectNum() > 0;
        // Icon states are none selected, all rows selected, or some. With no rows the selected
        // count is 0, so the empty icon wins before the equal-count test is reached.
        mPageBinding.ivMenu.setBackgroundResource(adapter.getSelectNum() == 0 ? R.drawable.select_circle_none
                : adapter.getSelectNum() == adapter.getCount() ? R.drawable.select_circle_all : R.drawable.select_circle_half);
        // Clearing the listener when nothing is selected makes the grey button inert rather than
        // showing a message.
        mPageBinding.tvCommit.setOnClickListener(canCommit ? this : null);
        if (canCommit) {
            mPageBinding.tvCommit.setBackgroundResource(R.drawable.button_blue108_without_border);
        } else {
            mPageBinding.tvCommit.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mPageBinding.laySelectAll) {
            adapter.changeSelectAll();
            reflushUI();
        }
        if (view == mPageBinding.tvCommit) {
            // Besides the disabled button, this check blocks a commit before any reply has loaded
            // or with no ids selected; either case shows the choose-loans hint.
            if (null != bean && adapter.getLoanRecordIdList().size() > 0) {
                Intent intent = new Intent(getActivity(), FLRepayAdvanceOverdueActivity.class);
                // The selected sum becomes the payment page's upper limit for the amount, and the
                // id list is passed as a Serializable extra.
                intent.putExtra("inputMaxMoney", adapter.getSelectAmount());
                intent.putExtra("loanRecordIdList", (Serializable) adapter.getLoanRecordIdList());
                intent.putExtra("repayType", repayPrinciple ? 1 : 2);
                startActivityForResult(intent, 1);
            } else {
                ToastUtil.show(getActivity(), getString(R.string.loan_choose_loans));
            }
        }
    }

    /**
     * 提前还款查询
     */
    public void getAdvanceRepayData() {
        // The dialog is hidden on success and on both error paths, so it does not stay up whatever
        // the outcome.
        LoadingDialogManager.getInstance().showDialog(getActivity(), getString(R.string.loan_loading));
        HttpManager.getInstance().doRestFulGet(getActivity(), advanceRepayPage, null, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                bean = JSON.parseObject(response, AdvanceRepayInterestBean.class);
                // A null parse leaves the old list and totals on screen.
                if (null == bean) {
                    return;
                }
                // The headline total follows the mode: the waiting principal in principal mode,
                // the waiting interest otherwise.
                mPageBinding.tvAmount.setText(StringUtils.getCommaNumber(repayPrinciple ? bean.getWaitRepayMoneyTotal() : bean.getWaitRepayInterestTotal()));
                mPageBinding.tvNum.setText(getString(R.string.loan_count, bean.getNum()));
                adapter.setList(bean.getDetailVoList());
                adapter.notifyDataSetChanged();
                reflushUI();
            }

            @Override
            public void onError(Call call, Exception exception) {
                super.onError(call, exception);
                LoadingDialogManager.getInstance().hideDialog();
                // A transport failure shows the exception text, while a business error only closes
                // the dialog.
                ToastUtil.show(getActivity(), exception.toString());
            }

            @Override
            public void onError(String bizMessage) {
                super.onError(bizMessage);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }
}
