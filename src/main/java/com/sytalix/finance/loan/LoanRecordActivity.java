/*
 * onCreate builds the list over an empty data list and sends one request for the first page.
 * onSuccess replaces the list's contents with the answer's "rows" array and shows the empty note
 * when no records came back. The request runs only in onCreate, so the list is not reloaded when
 * the user returns to the screen.
 */
package com.sytalix.finance.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.LoanRecordAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.LoanRecordBean;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 贷款记录 (opened by AssetActivity): the user's loans, newest first (G.loanRecords).
 */
public class LoanRecordActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    TextView tv_empty;
    List<LoanRecordBean> data;
    LoanRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_loan_record);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new LoanRecordAdapter(this, data, 0);
        listView.setAdapter(adapter);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        // begin "0" with rows "20" asks for the first twenty records only. No call in this class
        // asks for a later page, so any records past the twentieth are never shown here.
        builder.add("begin", "0");
        builder.add("rows", "20");
        HttpTool.sendHttp(this, 0, getString(R.string.finance_loading), G.address + G.loanRecords, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // The list is refilled in place because the adapter holds this same list object.
        data.clear();
        data.addAll(GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), LoanRecordBean.class));
        adapter.notifyDataSetChanged();
        // The empty note changes only once an answer arrives.
        tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure() {
    }
}
