/*
 * Shows the user's product credit lines in a list: the layout is inflated into the base page's
 * container, the header gets a back action and a title, and one listProductCredit request fills a
 * MyLoanCreditAdapter. The reply is parsed with fastjson, its result list goes into the adapter,
 * and the empty-state view is set from the adapter count after every reply.
 */
package com.dralevo.finance_loan_lib.ui.loan;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.share.com.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.adapter.MyLoanCreditAdapter;
import com.dralevo.finance_loan_lib.bean.ListProductCreditBean;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.UserInformationManager;

/**
 * My credit lines: one card per product line (left to borrow, total, borrowed) with the service line to call.
 */
public class FLMyLoanCreditActivity extends BaseActivity<ViewDataBinding> {

    private MyLoanCreditAdapter adapter;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flmy_loan_credit_layout, mParentPageBinding.baseContainer);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_my_credit_title);
        adapter = new MyLoanCreditAdapter(this);
        ((ListView) findViewById(R.id.lv_credit)).setAdapter(adapter);
        UserInformationManager.listProductCredit(this, new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                if (isSuccess) {
                    ListProductCreditBean bean = JSON.parseObject(result, ListProductCreditBean.class);
                    // A null result list leaves whatever the adapter already held in place rather
                    // than clearing it.
                    if (bean.getResultList() != null) {
                        adapter.setList(bean.getResultList());
                    }
                    adapter.notifyDataSetChanged();
                }
                // This also runs on failure, so a failed first request with nothing loaded shows
                // the empty view.
                findViewById(R.id.tv_empty).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
