/*
 * Lists the user's bank cards and unbinds a card after the user confirms. The list is requested in
 * onResume, which follows onCreate, so it loads on first show and again on every return. The flag
 * 0 answer replaces data in place and toggles the empty text. sendUnbindHttp shows a confirm
 * dialog and only then sends the flag 1 request; its success shows a toast and requests the list
 * again.
 */
package com.sytalix.finance.mine.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.BankCardAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.BankCaraBean;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.DialogTool;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 银行卡: the user's cards (G.bankList, BankCardAdapter), asked again each time the screen shows (an
 * activation comes back here); a card's unbind button calls sendUnbindHttp.
 */
public class BankCardActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    TextView tv_empty;
    /**
     * Shared with the adapter, so it is only ever cleared and refilled.
     */
    List<BankCaraBean> data;
    BankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_bank_card);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new BankCardAdapter(this, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first show, which is why onCreate sends no request of its own.
        sendHttp();
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        HttpTool.sendHttp(this, 0, G.address + G.bankList, builder, this);
    }

    /**
     * Unbinds the user's card of that bank once the user confirms.
     */
    public void sendUnbindHttp(final String bankId) {
        // The request is built and sent only inside the dialog's sucess callback.
        DialogTool.ComDialog(this, getString(R.string.finance_bank_unbind_confirm), new DialogTool.DPComplete() {
            @Override
            public void sucess(String enterprise_) {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", app_2.getToken());
                builder.add("bankId", bankId);
                // BankCardActivity.this is needed because plain this here is the dialog callback,
                // which is neither a context nor the result listener.
                HttpTool.sendHttp(BankCardActivity.this, 1, getString(R.string.finance_loading),
                        G.address + G.unbindBank, builder, BankCardActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(int flag, String obj) {
        if (flag == 0) {
            data.clear();
            // rows is read as an array of BankCaraBean and copied into the adapter's list.
            data.addAll(GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), BankCaraBean.class));
            adapter.notifyDataSetChanged();
            // The empty text shows exactly when no card came back.
            tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            BaseTool.toMSG(this, getString(R.string.finance_bank_unbound));
            // The list is requested again rather than the card being removed locally, so it shows
            // what the server now holds.
            sendHttp();
        }
    }

    @Override
    public void onFailure() {
    }
}
