/*
 * Recharges the balance using one chosen way to pay. onCreate shows the balance passed in as extra
 * "money" and requests the ways to pay with flag 0; the answer replaces data and checks the first
 * entry. A tap checks only the tapped entry. The button sends the amount with the checked entry's
 * bank number as flag 1. On success the balance from the answer is stored on the user, a toast
 * shows, RefreshMoneyEvent is posted and the screen closes.
 */
package com.sytalix.finance.mine.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.WithDrawBankCardAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.BankCardBean;
import com.sytalix.finance.broadcast.RefreshMoneyEvent;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 充值 (opened by HttpTool when the balance is short, extra "money" = the balance): the ways to pay
 * (the user's bank cards with their limits, and UnionPay online; G.rechargeBanks), the amount, and
 * G.recharge. The new balance goes to the user and every wallet screen hears RefreshMoneyEvent.
 */
public class RechargeActivity extends BaseActivity implements HttpTool.HttpResult, View.OnClickListener {

    TextView balance;
    ListView listView;
    EditText ed_money;
    Button bn;
    /**
     * Each BankCardBean carries its own check flag, so the selection lives in the data, not in the
     * ListView.
     */
    List<BankCardBean> data;
    WithDrawBankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_recharge);
        findView();
        sendHttp();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_recharge_money);
        balance = (TextView) findViewById(R.id.balance);
        // This is the balance handed in by the caller; this screen does not request it.
        balance.setText(getString(R.string.finance_recharge_balance, result.getString("money")));
        ed_money = (EditText) findViewById(R.id.ed_money);
        bn = (Button) findViewById(R.id.bn);
        bn.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new WithDrawBankCardAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every entry's flag is rewritten: with three entries and position 1, the flags
                // become false, true, false.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        HttpTool.sendHttp(this, 0, G.address + G.rechargeBanks, builder, this);
    }

    @Override
    public void onClick(View v) {
        // bankNo stays "" when no entry is checked, for example when the list came back empty.
        String bankNo = "";
        for (BankCardBean bean : data) {
            // The loop does not stop at a match, so if several entries were checked, the last one
            // wins.
            if (bean.isCheck()) {
                bankNo = bean.getBankNo();
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("money", ed_money.getText().toString().trim());
        builder.add("bankNo", bankNo);
        // The amount is sent trimmed, as typed, with the recharge message shown while it runs.
        HttpTool.sendHttp(this, 1, getString(R.string.finance_recharge_doing), G.address + G.recharge, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        if (flag == 0) {
            data.clear();
            // rows is read as BankCardBean entries and replaces the list in place.
            data.addAll(GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), BankCardBean.class));
            if (!data.isEmpty()) {
                // The first way to pay starts checked, so pressing the button without a tap uses
                // it.
                data.get(0).setCheck(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // The balance from the answer is stored before the event, so it is already in place
            // when the event is posted.
            app_2.getUserBean().setBalance(GsonTool.getValue(obj, "balance"));
            BaseTool.toMSG(this, getString(R.string.finance_recharge_success));
            EventBus.getDefault().post(new RefreshMoneyEvent());
            finish();
        }
    }

    @Override
    public void onFailure() {
    }
}
