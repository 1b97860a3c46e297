/*
 * Loads the bank limit table once in onCreate and shows each bank as one row of three texts. Each
 * BankLimit in the answer's rows becomes a map, and the SimpleAdapter binds the map's keys name,
 * content and tel to the row's three views.
 */
package com.sytalix.finance.mine.bank;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.BankLimit;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 限额说明 (opened from the UnionPay row of the recharge screen): each bank's limits for a payment, a day
 * and a month, and its service number (G.bankLimit, BankLimit).
 */
public class UnionPayLimitActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    /**
     * Created here because the adapter built in onCreate is handed this same list.
     */
    List<Map<String, String>> data = new ArrayList<>();
    SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_union_pay_limit);
        listView = (ListView) findViewById(R.id.listView);
        // The key array and the view id array pair up by position: name to R.id.name, content to
        // R.id.content, tel to R.id.tel.
        adapter = new SimpleAdapter(this, data, R.layout.finance_item_bank_limit,
                new String[]{"name", "content", "tel"}, new int[]{R.id.name, R.id.content, R.id.tel});
        listView.setAdapter(adapter);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        HttpTool.sendHttp(this, 0, G.address + G.bankLimit, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // Only one request is sent, so the flag is not checked; clearing first stops a repeated
        // answer from doubling the rows.
        data.clear();
        for (BankLimit limit : GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), BankLimit.class)) {
            Map<String, String> map = new HashMap<>();
            map.put("name", limit.getBankName());
            // The three limits fill one format string in order: per payment, per day, per month.
            map.put("content", getString(R.string.finance_bank_limit_text, limit.getPenLimit(), limit.getDayLimit(), limit.getMonthLimit()));
            map.put("tel", getString(R.string.finance_bank_tel, limit.getContactTel()));
            data.add(map);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
    }
}
