/*
 * Lists the fixed-term products and opens one when tapped. onCreate binds the list and requests
 * the products once. The answer replaces data in place and shows the empty text when no product
 * comes back. A tapped row passes its product id to the detail screen.
 */
package com.sytalix.finance.mine.fix;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.FinaceAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.FinaceBean;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 定期理财 (opened by AssetActivity and FinanceSelectActivity): the fixed-term products (G.fixList,
 * FinaceAdapter); a product opens its terms and purchase (FixFianceDetialActivity, extra "id").
 */
public class FixFianceActivity extends BaseActivity implements HttpTool.HttpResult {

    ListView listView;
    TextView tv_empty;
    /**
     * The adapter's own list, so onSuccess refills it in place.
     */
    List<FinaceBean> data;
    FinaceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_list);
        findView();
        sendHttp();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_fix_fiance);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new FinaceAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes data directly; the list has no header row to offset it.
                bundle.putString("id", data.get(position).getId());
                setIntent(FixFianceDetialActivity.class, bundle);
            }
        });
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        // Only the page starting at 0 with 20 rows is requested, and no other page is asked for
        // here.
        builder.add("begin", "0");
        builder.add("rows", "20");
        HttpTool.sendHttp(this, 0, getString(R.string.finance_loading), G.address + G.fixList, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // No flag is checked, since the list request is the only one this screen sends.
        data.clear();
        data.addAll(GsonTool.fromJsonArray(GsonTool.getValue(obj, "rows"), FinaceBean.class));
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure() {
    }
}
