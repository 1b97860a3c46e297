/*
 * Keeps two parallel lists. bills holds the parsed beans, and data holds the string maps the
 * SimpleAdapter draws. onSuccess builds one map per bill in the same order, so a row's position is
 * also its index in bills. A tap uses that index to parse the bill's plan text and show the plan
 * in a dialog. The request runs once in onCreate.
 */
package com.sytalix.finance.loan;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.PaymentScheduleBean;
import com.sytalix.finance.bean.RepaymentBillBean;
import com.sytalix.finance.tools.DateTool;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 还款记录 (opened by AssetActivity): each loan's repayment (G.repayBills, RepaymentBillBean): state,
 * amount, interest repaid and still due; a row shows its plan (the bean's list, PaymentScheduleBean).
 */
public class RepaymentBillActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    TextView tv_empty;
    /**
     * Starts empty, and no rows exist before the first answer, so no tap can reach it early.
     */
    List<RepaymentBillBean> bills = new ArrayList<>();
    /**
     * The SimpleAdapter holds this list object, so onSuccess clears and refills it instead of
     * replacing it.
     */
    List<Map<String, String>> data = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_repayment_bill);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.listView);
        // The keys pair in order with the view ids: "name" goes to R.id.name, and so on through
        // "date" to R.id.date. Each value is set as the text of its TextView.
        adapter = new SimpleAdapter(this, data, R.layout.finance_item_repayment_bill,
                new String[]{"name", "type", "money", "interest", "date"},
                new int[]{R.id.name, R.id.type, R.id.money, R.id.interest, R.id.date});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This works only because data and bills share the same order and length, as
                // onSuccess builds them.
                showPlan(bills.get(position));
            }
        });

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("begin", "0");
        builder.add("rows", "20");
        HttpTool.sendHttp(this, 0, getString(R.string.finance_loading), G.address + G.repayBills, builder, this);
    }

    private void showPlan(RepaymentBillBean bill) {
        // getList holds the plan as JSON array text, so it is parsed again on each tap rather than
        // kept.
        List<PaymentScheduleBean> plan = JSON.parseArray(bill.getList(), PaymentScheduleBean.class);
        String[] lines = new String[plan.size()];
        for (int i = 0; i < lines.length; i++) {
            PaymentScheduleBean p = plan.get(i);
            // Each line fills the resource format with the period, repay date, principal and
            // interest of one plan entry.
            lines[i] = getString(R.string.finance_repay_plan, p.getPeriod(), p.getRepayDate(), p.getCorpus(), p.getShowInterest());
        }
        new AlertDialog.Builder(this)
                .setTitle(bill.getBorrow_product_name())
                .setItems(lines, null)
                .setPositiveButton(R.string.finance_dialog_ok, null)
                .show();
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // fastjson keeps each bill's plan (a JSON array) as the text of its list field.
        bills = JSON.parseArray(GsonTool.getValue(obj, "rows"), RepaymentBillBean.class);
        data.clear();
        for (RepaymentBillBean bill : bills) {
            Map<String, String> map = new HashMap<>();
            map.put("name", bill.getBorrow_product_name());
            map.put("type", bill.getType());
            map.put("money", getString(R.string.finance_repay_money, bill.getLoanMoney()));
            // The resource takes two values, the interest already repaid and the interest still
            // due.
            map.put("interest", getString(R.string.finance_repay_interest, bill.getRepayInterest(), bill.getRepayingInterest()));
            // Keeps only the date part, turning a yyyy-MM-dd HH:mm:ss value into yyyy-MM-dd.
            map.put("date", DateTool.getDate(bill.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            data.add(map);
        }
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure() {
    }
}
