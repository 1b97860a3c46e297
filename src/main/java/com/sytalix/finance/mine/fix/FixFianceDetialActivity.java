/*
 * Shows one fixed-term product's terms and recent buyers, and buys it from the balance. onCreate
 * binds the views, asks the pay-password check once, fills the balance and requests the product
 * named by extra "id" with flag 0. That answer fills the views and stores bean; the purchase (flag
 * 1) sends bean's loan id, the amount and the encoded pay password. A successful purchase stores
 * the new balance on the user, posts RefreshMoneyEvent and replaces this screen with
 * BuySuccessActivity, passing type "fix", the amount and the raw answer.
 */
package com.sytalix.finance.mine.fix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalix.finance.R;
import com.sytalix.finance.adapter.InvestPeopleAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.FianceDetialBean;
import com.sytalix.finance.broadcast.RefreshMoneyEvent;
import com.sytalix.finance.mine.BuySuccessActivity;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.tools.MessageUtil;
import com.sytalix.finance.tools.PayPasswordTool;
import com.sytalix.finance.view.TitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 定期理财 product (extra "id", from FixFianceActivity): its terms (G.fixDetail, FianceDetialBean), its
 * latest purchases, and buying it from the balance (G.invest) once the pay password check passes.
 */
public class FixFianceDetialActivity extends BaseActivity implements HttpTool.HttpResult, View.OnClickListener {

    TextView name, rato, day, start, remain, repayType, content, balance;
    ListView listView;
    EditText ed_money, ed_pay_pwd;
    Button bn;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    List<Map<String, String>> people;
    InvestPeopleAdapter adapter;
    /**
     * Null until the detail answer arrives; the purchase reads its loan id.
     */
    FianceDetialBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_fiance_detial);
        // findView has to come first, since the balance view it binds is passed to sendBalanceHttp
        // below.
        findView();
        // The check answers from the previous call, so it is asked once now for the purchase later.
        PayPasswordTool.sendHttp(this);
        PayPasswordTool.sendBalanceHttp(this, balance);
        sendHttp();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_fix_fiance_detial);
        name = (TextView) findViewById(R.id.name);
        rato = (TextView) findViewById(R.id.rato);
        day = (TextView) findViewById(R.id.day);
        start = (TextView) findViewById(R.id.start);
        remain = (TextView) findViewById(R.id.remain);
        repayType = (TextView) findViewById(R.id.repay_type);
        content = (TextView) findViewById(R.id.content);
        balance = (TextView) findViewById(R.id.balance);
        ed_money = (EditText) findViewById(R.id.ed_money);
        ed_pay_pwd = (EditText) findViewById(R.id.ed_pay_pwd);
        bn = (Button) findViewById(R.id.bn);
        bn.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        people = new ArrayList<>();
        adapter = new InvestPeopleAdapter(this, people);
        listView.setAdapter(adapter);
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        // The product comes from the list screen's extra, while the purchase later uses the loan
        // id from the answer.
        builder.add("id", result.getString("id"));
        HttpTool.sendHttp(this, 0, getString(R.string.finance_loading), G.address + G.fixDetail, builder, this);
    }

    @Override
    public void onClick(View v) {
        // When the check gives false, a toast shows and the purchase is not sent.
        if (!PayPasswordTool.sendHttp(this)) {
            BaseTool.toMSG(this, getString(R.string.finance_fiance_no_pay_pwd));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("id", bean.getLoanId());
        builder.add("money", ed_money.getText().toString().trim());
        // The typed pay password is sent only in the form MessageUtil.getMessageCode gives.
        builder.add("payPwd", MessageUtil.getMessageCode(ed_pay_pwd.getText().toString().trim()));
        HttpTool.sendHttp(this, 1, getString(R.string.finance_fiance_buying), G.address + G.invest, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        if (flag == 0) {
            bean = GsonTool.getBean(obj, FianceDetialBean.class);
            name.setText(bean.getShowName());
            // The rate is shown with "%" appended as text, so 8 shows as "8%".
            rato.setText(bean.getInvestRate() + "%");
            // The term joins the deadline with its unit, so 12 and "月" show as "12月".
            day.setText(bean.getDeadline() + bean.getLoanUnit());
            start.setText(getString(R.string.finance_yuan, bean.getStartInvestMoney()));
            remain.setText(getString(R.string.finance_yuan, bean.getRemainMoney()));
            // Unlike the flexible screen, the repay slot here shows the repay type.
            repayType.setText(bean.getRepayType());
            content.setText(bean.getIntroductions());
            people.clear();
            // investList is parsed from the raw answer into one string map per buyer.
            List<Map<String, String>> list = new Gson().fromJson(GsonTool.getValue(obj, "investList"),
                    new TypeToken<List<Map<String, String>>>() {
                    }.getType());
            people.addAll(list);
            adapter.notifyDataSetChanged();
            // Enabled only when couldInvest is exactly "1"; null or any other text disables
            // buying.
            bn.setEnabled("1".equals(bean.getCouldInvest()));
        } else {
            // The new balance is stored on the user before the event is posted.
            app_2.getUserBean().setBalance(GsonTool.getValue(obj, "balance"));
            EventBus.getDefault().post(new RefreshMoneyEvent());
            Bundle bundle = new Bundle();
            bundle.putString("type", "fix");
            // The amount is read from the field again when the purchase succeeds.
            bundle.putString("money", ed_money.getText().toString().trim());
            bundle.putString("result", obj);
            setIntent(BuySuccessActivity.class, bundle);
            // The form is closed, so Back from the success screen skips it.
            finish();
        }
    }

    @Override
    public void onFailure() {
    }

    /**
     * A recharge (or any change of the amounts) shows the new balance here.
     */
    @Override
    public void Refresh(RefreshMoneyEvent event) {
        // The balance is requested again into the view that onCreate filled.
        PayPasswordTool.sendBalanceHttp(this, balance);
    }
}
