/*
 * onCreate builds the list over an empty data list and sends the token once. onSuccess then
 * replaces the list's contents with the answer's "rows" array. Because the request runs only in
 * onCreate, coming back to this screen does not reload the data.
 */
package com.sytalix.finance.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.LoanCreditAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.LoanCreditBean;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 信用额度 (opened by AssetActivity): the user's credit lines by company, with what is in use and what
 * is left (G.loanCredit).
 */
public class CreditLoanActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    TextView tv_empty;
    List<LoanCreditBean> data;
    LoanCreditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_credit_loan);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new LoanCreditAdapter(this, data);
        listView.setAdapter(adapter);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        // This overload also takes a loading text to show while the request runs. Flag 0 is not
        // checked in onSuccess.
        HttpTool.sendHttp(this, 0, getString(R.string.finance_loading), G.address + G.loanCredit, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // clear plus addAll keeps the same list object the adapter holds, so notifyDataSetChanged
        // shows the new rows.
        data.clear();
        data.addAll(GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), LoanCreditBean.class));
        adapter.notifyDataSetChanged();
        // The empty note is set only after an answer arrives. Before that, and after a failure, it
        // stays as the layout sets it.
        tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure() {
    }
}
