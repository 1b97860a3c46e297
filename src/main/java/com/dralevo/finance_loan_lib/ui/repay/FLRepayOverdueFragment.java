/*
 * Lists the user's unpaid overdue charges with per-row and select-all checking, and starts the
 * overdue repayment for the selected items. Each onResume reloads the list from the server, so
 * returning from the payment page shows fresh data. The adapter holds the selection state; a row
 * tap, a tap on the select-all area and the adapter's callback all lead to reflushUI, which
 * rewrites the count, the total and the commit button from that state. A commit click passes the
 * selected total and loan record ids to FLRepayAdvanceOverdueActivity, started for a result.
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
import com.dralevo.finance_loan_lib.adapter.RepayAdvanceOverDueAdapter;
import com.dralevo.finance_loan_lib.bean.AdvanceRepayInterestBean;
import com.dralevo.finance_loan_lib.databinding.FragmentOverdueBinding;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.manager.LoadingDialogManager;
import com.dralevo.finance_loan_lib.utils.ToastUtil;

import java.io.Serializable;

import okhttp3.Call;

public class FLRepayOverdueFragment extends BaseFragment<FragmentOverdueBinding> implements View.OnClickListener {

    /**
     * Holds the rows and the selection; reflushUI reads the count, the amount, the status and the
     * id list from it.
     */
    private RepayAdvanceOverDueAdapter adapter;

    /**
     * Last parsed reply; it is null until a load succeeds, and commit refuses to go on while it is
     * null.
     */
    private AdvanceRepayInterestBean bean;

    private final String advanceRepayOverDue = "https://203.0.113.14:4455/api/loan/mobile/repayDetail/repayOverdueFeePage";

    @Override
    protected int setViewId() {
        return R.layout.fragment_overdue;
    }

    /**
     * Only sets up views; loading is left to onResume, which also runs when the fragment is first
     * shown.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initEvent();
        reflushUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAdvanceRepayData();
    }

    /**
     * Row taps and the adapter's SingleSelectCallback both end in reflushUI, so the summary
     * follows selection changes from either source.
     */
    private void initEvent() {
        adapter = new RepayAdvanceOverDueAdapter(getActivity());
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

    /**
     * Only overwrites views from the adapter's current state, so it can be called after any
     * change, as often as needed.
     */
    private void reflushUI() {
        mParentPageBinding.commonHeaderContainer.setVisibility(View.GONE);
        mPageBinding.tvCommit.setText("还逾期");
        mPageBinding.tvTitle.setText("未还逾期(元)");
        mPageBinding.tvSelectNum.setText("共" + adapter.getSelectNum() + "笔");
        mPageBinding.tvSeletAmount.setText("合计" + StringUtils.getCommaNumber(adapter.getSelectAmount()) + "元");
        // Each status value picks the circle drawable it is paired with; 0 turns commit off, and 2
        // turns it on.
        switch (adapter.getSelectStatus()) {
            case 0:
                mPageBinding.ivMenu.setBackgroundResource(R.drawable.select_circle_none);
                // Clearing the listener as well as greying the button makes taps on commit do
                // nothing.
                mPageBinding.tvCommit.setOnClickListener(null);
                mPageBinding.tvCommit.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
                break;
            case 1:
                // Status 1 enables commit only when at least one loan record id is selected;
                // otherwise it is drawn and handled like status 0.
                if (adapter.getLoanRecordIdList().size()>0) {
                    mPageBinding.ivMenu.setBackgroundResource(R.drawable.select_circle_all);
                    mPageBinding.tvCommit.setOnClickListener(this);
                    mPageBinding.tvCommit.setBackgroundResource(R.drawable.button_blue108_without_border);
                }else {
                    mPageBinding.ivMenu.setBackgroundResource(R.drawable.select_circle_none);
                    mPageBinding.tvCommit.setOnClickListener(null);
                    mPageBinding.tvCommit.setBackgroundColor(getResources().getColor(R.color.gray_ccc));
                }
                break;
            case 2:
                mPageBinding.ivMenu.setBackgroundResource(R.drawable.select_circle_half);
                mPageBinding.tvCommit.setOnClickListener(this);
                mPageBinding.tvCommit.setBackgroundResource(R.drawable.button_blue108_without_border);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mPageBinding.laySelectAll) {
            adapter.changeSelectAll();
            reflushUI();
        }
        if (view == mPageBinding.tvCommit) {
            // Checked again at click time: commit needs a loaded reply and at least one selected
            // id, otherwise a toast asks the user to choose items.
            if (null!=bean && adapter.getLoanRecordIdList().size()>0){
                Intent intent = new Intent(getActivity(), FLRepayAdvanceOverdueActivity.class);
                // The selected total is passed under inputMaxMoney.
                intent.putExtra("inputMaxMoney",adapter.getSelectAmount());
                // putExtra needs a Serializable here, so this cast succeeds only if the adapter's
                // list object is serializable at runtime.
                intent.putExtra("loanRecordIdList",(Serializable)adapter.getLoanRecordIdList());
                // Request code 1 is not checked in onActivityResult; the refresh after returning
                // comes from onResume instead.
                startActivityForResult(intent, 1);
            }else {
                ToastUtil.show(getActivity(),"请选择还款项");
            }
        }
    }

    /**
     * 还逾期查询
     */
    public void getAdvanceRepayData() {
        LoadingDialogManager.getInstance().showDialog(getActivity(), "还款逾期查询中");
        // Passing null params sends the request with no query parameters.
        HttpManager.getInstance().doRestFulGet(getActivity(), advanceRepayOverDue, null, new RequestCallback() {
            @Override
            public void success(String response) {
                super.success(response);
                LoadingDialogManager.getInstance().hideDialog();
                bean = JSON.parseObject(response, AdvanceRepayInterestBean.class);
                if (null == bean) {
                    return;
                }
                mPageBinding.tvAmount.setText(StringUtils.getCommaNumber(bean.getWaitRepayOverdueFeeTotal()));
                // The count shown here is the server's total number of items, separate from the
                // selection count in reflushUI.
                mPageBinding.tvNum.setText(bean.getNum()+"笔");
                adapter.setList(bean.getDetailVoList());
                adapter.notifyDataSetChanged();
                // Called after setList so the summary and commit button match the selection state
                // for the new rows.
                reflushUI();
            }

            @Override
            public void onError(Call call, Exception exception) {
                super.onError(call, exception);
                LoadingDialogManager.getInstance().hideDialog();
                ToastUtil.show(getActivity(), exception.toString());
            }

            // Business errors only close the dialog; unlike the network error path, no toast is
            // shown.
            @Override
            public void onError(String bizMessage) {
                super.onError(bizMessage);
                LoadingDialogManager.getInstance().hideDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
