/*
 * Shows a paged list of recharge bills filtered by a date range and a bill model code: 100 for
 * all, 101 for in progress and 102 for success. Pull-to-refresh and the filter dialog reset the
 * row offset to 0 and clear the list. Load-more advances the offset by 10. Each path ends in
 * sendHttp, which calls the bills endpoint with this activity as the callback. onSuccess skips a
 * destroyed activity, parses the nested "recharge" total and the rows, sends handler message 1 so
 * doSomethings can show them, and toggles the empty view and the no-more-data footer.
 */
package com.sytalix.finance.mine.bill;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.WithdrawAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.AccountListBean;
import com.sytalix.finance.bean.DialogStyleBean;
import com.sytalix.finance.tools.DialogTool;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;

/**
 * @explain 充值账单
 */

public class RechargeBillOneActivity extends BaseActivity implements HttpTool.HttpResultTwo {
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows shown in the list and handed to the adapter; cleared on refresh or filter change and
     * appended in onSuccess, with notifyDataSetChanged after each change.
     */
    List<AccountListBean> data;
    List<DialogStyleBean> dlg_data;
    WithdrawAdapter adapter;
    TextView money;
    TextView txt_income;
    TextView tv_empty;
    /**
     * Total taken from incidental.recharge in onSuccess and shown in doSomethings.
     */
    String money_str;
    String start_date;
    String end_date;
    //账单类型 100 全部 101 充值中 102 充值成功
    String status = "100";
    int lastItem;
    /**
     * Row offset sent as "begin", growing by 10 per load-more; for example, after two load-mores
     * it is 20 and the request asks for rows 20–29.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_recharge_bill);
        // findView creates data, adapter and the views, which the first refresh needs, so it runs
        // before initSmartRefreshLayout.
        findView();
        // The dates must be set before initSmartRefreshLayout, whose autoRefresh sends the first
        // request with them.
        start_date = result.getString("start");
        end_date = result.getString("end");
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // autoRefresh calls onRefresh below, which makes the first request of the screen.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//setRefreshHeader 设置 Header 为 经典样式
        smartRefreshLayout.setHeaderHeight(60);// 设置高度
        smartRefreshLayout.setEnableRefresh(true);// 是否开启下拉刷新功能
        smartRefreshLayout.setEnableAutoLoadMore(true);// 是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//setRefreshFooter 设置 Footer 为 经典样式
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from offset 0 and clearing the rows makes the response replace the
                // list instead of adding to it.
                page = 0;
                data.clear();
                adapter.notifyDataSetChanged();
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next 10 rows after those already loaded; onFailure subtracts the 10
                // again if the call fails.
                page += 10;
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.listView);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        titleView.setTitle(R.string.activity_recharge);
        money = (TextView) findViewById(R.id.money);
        txt_income = (TextView) findViewById(R.id.txt_income);
        txt_income.setText("充值(元)");
        initDlgData();

        data = new ArrayList<>();
        adapter = new WithdrawAdapter(this, data, 0);
        listView.setAdapter(adapter);
        // The empty view is registered here, while onSuccess also sets the visibility of tv_empty
        // and listView directly.
        listView.setEmptyView(tv_empty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(position).getId() + "");
                bundle.putString("type", data.get(position).getType());
                // "0" marks the detail request as coming from this bill list; the recharge query
                // screen sends "1".
                bundle.putString("type_bill", "0");
                setIntent(AccountDetialActivity.class, bundle);
            }
        });
        titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool.SelectDialog(RechargeBillOneActivity.this, true, true, dlg_data,
                        new DialogTool.DialogCompleteWithDate() {
                            @Override
                            public void sucess(String start, String end, int pos) {
                                start_date = start;
                                end_date = end;
                                // pos -1 goes back to the default "100" model with the "充值(元)"
                                // label and returns early.
                                if (pos == -1) {
                                    txt_income.setText("充值(元)");
                                    page = 0;
                                    data.clear();
                                    adapter.notifyDataSetChanged();
                                    status = "100";
                                    sendHttp(page, 10, start_date, end_date, status);
                                    return;
                                }
                                // pos 1 selects in-progress "101"; every other pos, including 0,
                                // which is the only entry in dlg_data, selects success "102".
                                if (pos == 1) {
                                    txt_income.setText("充值中(元)");
                                    status = "101";
                                } else {
                                    txt_income.setText("充值成功(元)");
                                    status = "102";
                                }
                                // Clears the old rows before the new request so the two filters'
                                // results are not mixed.
                                data.clear();
                                adapter.notifyDataSetChanged();
                                page = 0;
                                sendHttp(page, 10, start_date, end_date, status);
                            }
                        });
            }
        });
    }


    private void initDlgData() {
        dlg_data = new ArrayList<>();
        // The dialog offers one preselected option, which lands on the "102" branch in sucess.
        String[] title = {"充值成功"};
        boolean[] isSelect = {true};
        for (int i = 0; i < isSelect.length; i++) {
            DialogStyleBean bean = new DialogStyleBean();
            bean.setSelect(isSelect[i]);
            bean.setTitle(title[i]);
            dlg_data.add(bean);
        }
    }

    /**
     * Unlike the recharge query, billModel is always added without an emptiness check; dates are
     * added only when not empty.
     */
    private void sendHttp(int begin, int rows, String startDate, String endDate, String billModel) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app.getToken());
        builder.add("begin", begin + "");
        builder.add("rows", rows + "");
        if (!TextUtils.isEmpty(startDate))
            builder.add("startDate", startDate);
        if (!TextUtils.isEmpty(endDate))
            builder.add("endDate", endDate);
        builder.add("billModel", billModel);
        // The loading dialog opened here is closed in onSuccess and onFailure, except in onSuccess
        // when the activity is already destroyed.
        showLoadingDialog();
        HttpTool.sendHttpWithNoDialog(this, 0, G.address + G.queryBills, builder, this);
    }


    @Override
    public void onFailure(String msg) {
        dimissLoadingDialog();
        // A failed load-more gives its offset back so the next attempt asks for the same page.
        if (page > 0) {
            page -= 10;
        }
        finishLoading();
    }

    @Override
    public void onSuccess(int platform, String response) {
        // Returns before any dialog or view is touched once the activity has been destroyed.
        if (isDestroyed()) {
            return;
        }
        dimissLoadingDialog();
        // "incidental" is read as a nested object here, and the total comes from its "recharge"
        // key.
        String incidental = GsonTool.getValue(response, "incidental");
        money_str = GsonTool.getValue(incidental, "recharge");
        final JSONArray array = GsonTool.getArray(response, "rows");
        for (int i = 0; i < array.length(); i++) {
            AccountListBean bean = new AccountListBean();
            bean.setId(GsonTool.getValue(array, i, "id"));
            // The sign text is put in front of the "money" value to form the displayed amount.
            bean.setRechargeMoney(GsonTool.getValue(array, i, "sign") + GsonTool.getValue(array, i, "money"));
            bean.setPayWay(GsonTool.getValue(array, i, "type"));
            bean.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
            // "type" fills both payWay and type, and type is what onItemClick passes to the detail
            // screen.
            bean.setType(GsonTool.getValue(array, i, "type"));
            bean.setBalance(GsonTool.getValue(array, i, "balance"));
            data.add(bean);
        }
        // Message 1 makes doSomethings write money_str and refresh the adapter after the new rows
        // have been added.
        handler.sendEmptyMessage(1);
        //更新UI
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //如果没有数据或者数据小于10条
                if (StringUtils.isEmptyString(array) || (array.length() < 10)) {
                    //将上拉加载设置为没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Uses the size of the whole list, so a later empty batch does not hide rows that
                // were already loaded.
                if (data.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Posted after the no-more-data runnable, so the footer state is set before the loading
        // animations end.
        finishLoading();
    }

    @Override
    public void doSomethings(Message msg) {
        super.doSomethings(msg);
        switch (msg.what) {
            // Case 1 is the message onSuccess sends once rows and total are ready.
            case 1:
                money.setText(money_str);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    private void finishLoading() {
        // Runs on the UI thread and ends both refresh and load-more, since either one may have
        // started the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
