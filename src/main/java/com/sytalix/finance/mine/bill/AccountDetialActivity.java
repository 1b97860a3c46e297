/*
 * Shows the detail of one bill or one recharge record. findView binds the six text views and, for
 * a bill, shows at once the type text passed in. sendHttp then requests the record by the extras
 * id and type_bill, and onSuccess fills every view from the answer, replacing that early type.
 */
package com.sytalix.finance.mine.bill;

import android.os.Bundle;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import okhttp3.FormBody;

/**
 * 账单详情: one bill (type_bill "0", from the bill lists) or one recharge record (type_bill "1",
 * from RechargeBillActivity), asked by its id.
 */
public class AccountDetialActivity extends BaseActivity implements HttpTool.HttpResult {

    TextView money;
    TextView type;
    TextView time;
    TextView orderNum;
    TextView balance;
    TextView remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_account_detial);
        findView();
        sendHttp();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_account_detial);
        money = (TextView) findViewById(R.id.money);
        type = (TextView) findViewById(R.id.type);
        time = (TextView) findViewById(R.id.time);
        orderNum = (TextView) findViewById(R.id.order_num);
        balance = (TextView) findViewById(R.id.balance);
        remark = (TextView) findViewById(R.id.remark);
        // The bill lists pass the type's text; the recharge list passes its status code instead.
        if ("0".equals(result.getString("type_bill"))) {
            type.setText(result.getString("type"));
        }
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("id", result.getString("id"));
        // type_bill is sent along with id, telling the request which kind of record the id belongs
        // to.
        builder.add("type_bill", result.getString("type_bill"));
        HttpTool.sendHttp(this, 0, G.address + G.queryBillDetail, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // The sign is placed directly before the amount, so sign "+" and money "100.00" show as
        // "+100.00".
        money.setText(GsonTool.getValue(obj, "sign") + GsonTool.getValue(obj, "money"));
        // The type from the answer replaces whatever findView set.
        type.setText(GsonTool.getValue(obj, "type"));
        time.setText(GsonTool.getValue(obj, "time"));
        orderNum.setText(GsonTool.getValue(obj, "orderNum"));
        balance.setText(GsonTool.getValue(obj, "balance"));
        remark.setText(GsonTool.getValue(obj, "remark"));
    }

    @Override
    public void onFailure() {
    }
}
