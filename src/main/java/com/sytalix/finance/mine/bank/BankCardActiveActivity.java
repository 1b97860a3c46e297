/*
 * Activates a bank card in two steps on one screen. onCreate fills the holder name, the masked
 * card number and the masked phone from the extras. The send-code text requests an SMS code (flag
 * 0), and the button sends the typed code (flag 1); both requests name the card by extra "id".
 * Once the code request succeeds, the send-code text counts down, and its ticks come back as
 * message 100 in doSomethings. A successful activation shows a toast and closes the screen.
 */
package com.sytalix.finance.mine.bank;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.tools.VerifyCodeTool;
import com.sytalix.finance.view.TitleView;

import okhttp3.FormBody;

/**
 * 激活工资卡 (opened by BankCardAdapter; extras id, phone, name, num, type): an SMS code to the card's
 * phone (G.activeCode, counted down by VerifyCodeTool), then G.activeCard with the code.
 */
public class BankCardActiveActivity extends BaseActivity implements HttpTool.HttpResult, View.OnClickListener {

    TextView name, num, phone, send_code;
    EditText ed_code;
    Button bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_bank_card_active);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_bank_card_active);
        name = (TextView) findViewById(R.id.name);
        num = (TextView) findViewById(R.id.num);
        phone = (TextView) findViewById(R.id.phone);
        send_code = (TextView) findViewById(R.id.send_code);
        ed_code = (EditText) findViewById(R.id.ed_code);
        bn = (Button) findViewById(R.id.bn);
        name.setText(result.getString("name"));
        // Only the last four characters show: "6222020012345678" becomes "**** **** **** 5678",
        // and a number of four or fewer characters shows whole.
        num.setText("**** **** **** " + BaseTool.getLastStr(result.getString("num"), 4));
        // The phone keeps its first three and last four characters, so "13800001111" shows as
        // "138****1111".
        phone.setText(BaseTool.getBeforeStr(result.getString("phone"), 3) + "****" + BaseTool.getLastStr(result.getString("phone"), 4));
        send_code.setOnClickListener(this);
        bn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clicks share the token and the card id; only the activation adds the code.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("id", result.getString("id"));
        if (v.getId() == send_code.getId()) {
            // The code request shows no loading message, unlike the activation request below.
            HttpTool.sendHttp(this, 0, G.address + G.activeCode, builder, this);
        } else {
            builder.add("code", ed_code.getText().toString().trim());
            HttpTool.sendHttp(this, 1, getString(R.string.finance_loading), G.address + G.activeCard, builder, this);
        }
    }

    @Override
    public void onSuccess(int flag, String obj) {
        if (flag == 0) {
            // The countdown starts only after the server has accepted the code request.
            VerifyCodeTool.initCode(send_code, handler);
        } else {
            BaseTool.toMSG(this, getString(R.string.finance_bank_activated));
            finish();
        }
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void doSomethings(Message msg) {
        super.doSomethings(msg);
        // Message 100 drives each countdown step through VerifyCodeTool.resultCode; the base class
        // handles the message first.
        if (msg.what == 100) {
            VerifyCodeTool.resultCode(send_code, handler, this);
        }
    }
}
