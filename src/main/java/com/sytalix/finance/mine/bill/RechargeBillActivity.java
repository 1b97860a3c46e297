/*
 * Shows a paged list of recharge records that can be filtered by date range and by a status of
 * all, success or failure. Pull-to-refresh and the filter dialog both reset the row offset to 0,
 * clear the list and call sendHttp. Load-more moves the offset forward by 10 and appends the next
 * batch. The page, status, start_date and end_date fields are shared between these paths.
 * onSuccess parses the rows into data, sends handler message 1 so doSomethings can show the total
 * and refresh the adapter, then updates the empty view and the "no more data" footer.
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
 * @explain 充值查询
 */
public class RechargeBillActivity extends BaseActivity implements HttpTool.HttpResultTwo {
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows shown in the list and handed to the adapter; cleared on refresh or filter change and
     * appended in onSuccess, so every change is followed by notifyDataSetChanged.
     */
    List<AccountListBean> data;
    List<DialogStyleBean> dlg_data;
    WithdrawAdapter adapter;
    TextView money;
    TextView txt_income;
    TextView tv_empty;
    /**
     * Total read from "incidental" in onSuccess and written to the money view later in
     * doSomethings.
     */
    String money_str;
    /**
     * start_date and end_date come from the launching bundle and are replaced by the filter
     * dialog; an empty or null value leaves the field out of the request.
     */
    String start_date;
    String end_date;
    //null 全部 1 充值成功 0 充值失败
    String status = "1";
    int lastItem;
    /**
     * A row offset sent as "begin", not a page number: it grows by 10 per load-more, so the third
     * batch asks for begin=20, rows=10.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_recharge_bill);
        // findView must run first because it creates data, adapter and txt_income, which the lines
        // below and the first refresh use.
        findView();
        // The dates are read before initSmartRefreshLayout because autoRefresh there starts the
        // first request, which sends start_date and end_date.
        start_date = result.getString("start");
        end_date = result.getString("end");
        txt_income.setText("充值成功(元)");
        initSmartRefreshLayout();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        listView = (ListView) findViewById(R.id.listView);
        titleView.setTitle(R.string.activity_recharge);
        money = (TextView) findViewById(R.id.money);
        txt_income = (TextView) findViewById(R.id.txt_income);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        initDlgData();

        data = new ArrayList<>();
        adapter = new WithdrawAdapter(this, data, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The id and the status-derived type tell the detail screen which record to open.
                bundle.putString("id", data.get(position).getId() + "");
                bundle.putString("type", data.get(position).getType());
                // "1" marks the detail request as coming from this recharge query; the other
                // recharge list sends "0".
                bundle.putString("type_bill", "1");
                setIntent(AccountDetialActivity.class, bundle);
            }
        });
        titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool.SelectDialog(RechargeBillActivity.this, true, true, dlg_data, new DialogTool.DialogCompleteWithDate() {
                    @Override
                    public void sucess(String start, String end, int pos) {
                        start_date = start;
                        end_date = end;
                        // pos -1 behaves like "all" (status null) but sets everything itself and
                        // returns early.
                        if (pos == -1) {
                            txt_income.setText("全部(元)");
                            page = 0;
                            data.clear();
                            adapter.notifyDataSetChanged();
                            status = null;
                            sendHttp(page, 10, start_date, end_date, status);
                            return;
                        }
                        // pos follows dlg_data order: 0 all (no status sent), 1 success "1", any
                        // other value failure "0".
                        if (pos == 0) {
                            txt_income.setText("全部(元)");
                            status = null;
                        } else if (pos == 1) {
                            txt_income.setText("充值成功(元)");
                            status = "1";
                        } else {
                            txt_income.setText("充值失败(元)");
                            status = "0";
                        }
                        // Old rows are cleared before the request so results for the new filter
                        // are not mixed with the previous ones.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        page = 0;
                        sendHttp(page, 10, start_date, end_date, status);
                    }
                });
            }
        });
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // autoRefresh fires onRefresh below, which makes the first request of the screen.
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
                // A refresh starts again from offset 0 and empties the list, so the response
                // replaces the rows instead of adding to them.
                page = 0;
                data.clear();
                adapter.notifyDataSetChanged();
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next block of 10 rows; onFailure gives these 10 back if the request
                // fails.
                page += 10;
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
    }


    private void initDlgData() {
        dlg_data = new ArrayList<>();
        String[] title = {"全部", "充值成功", "充值失败"};
        // Only "充值成功" is preselected, matching the initial status "1".
        boolean[] isSelect = {false, true, false};
        for (int i = 0; i < isSelect.length; i++) {
            DialogStyleBean bean = new DialogStyleBean();
            bean.setSelect(isSelect[i]);
            bean.setTitle(title[i]);
            dlg_data.add(bean);
        }
    }

    /**
     * Builds the form for the recharge query: token, begin and rows are always sent, while dates
     * and status are added only when not empty, so a null status sends no status field at all.
     */
    private void sendHttp(int begin, int rows, String startDate, String endDate, String status) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app.getToken());
        builder.add("begin", begin + "");
        builder.add("rows", rows + "");
        if (!TextUtils.isEmpty(startDate))
            builder.add("startDate", startDate);
        if (!TextUtils.isEmpty(endDate))
            builder.add("endDate", endDate);
        if (!TextUtils.isEmpty(status))
            builder.add("status", status);
        // The loading dialog opened here is closed in both onSuccess and onFailure.
        showLoadingDialog();
        HttpTool.sendHttpWithNoDialog(this, 0, G.address + G.queryRechanges, builder, this);
    }


    @Override
    public void onFailure(String msg) {
        // On failure, the loaded rows are kept and a load-more offset steps back to the last
        // loaded page.
        if (page > 0)
            page -= 10;
        dimissLoadingDialog();
        finishLoading();
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    private void finishLoading() {
        // Posted with runOnUiThread so the refresh layout is touched on the main thread; it ends
        // both refresh and load-more because it does not track which one started the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onSuccess(int platform, String response) {
        dimissLoadingDialog();
        // The same response holds the total ("incidental") and the batch of rows ("rows").
        money_str = GsonTool.getValue(response, "incidental");
        final JSONArray array = GsonTool.getArray(response, "rows");
        for (int i = 0; i < array.length(); i++) {
            AccountListBean bean = new AccountListBean();
            bean.setId(GsonTool.getValue(array, i, "id"));
            // The sign text is put in front of the amount, so the adapter gets one combined
            // string.
            bean.setRechargeMoney(GsonTool.getValue(array, i, "sign") + GsonTool.getValue(array, i, "rechargeMoney"));
            bean.setPayWay(GsonTool.getValue(array, i, "payWay"));
            bean.setRechargeTime(GsonTool.getValue(array, i, "rechargeTime"));
            bean.setRemark(GsonTool.getValue(array, i, "remark"));
            bean.setOrderNo(GsonTool.getValue(array, i, "serialNum"));
            // The record's "status" is stored as the type, which onItemClick later passes to the
            // detail screen.
            bean.setType(GsonTool.getValue(array, i, "status"));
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
                // Checks all loaded rows, not only this batch, so an empty later page keeps the
                // list visible.
                if (data.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Posted after the no-more-data runnable, so both run on the UI thread in that order.
        finishLoading();
    }

    @Override
    public void doSomethings(Message msg) {
        super.doSomethings(msg);
        // Case 1 is the message onSuccess sends after appending rows.
        switch (msg.what) {
            case 1:
                money.setText(money_str);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
