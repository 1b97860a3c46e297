/*
 * Shows the investment bills list for the date range handed over by the account statement screen,
 * filtered by a billModel status chosen in a three-entry dialog. Refresh clears the list and
 * requests offset 0, load-more advances the offset by 10, and every request goes through sendHttp
 * to the queryBills endpoint. onSuccess parses totals and rows on the callback thread, posts the
 * rows to the UI thread where they are appended, and sends handler message 1 so doSomethings
 * writes the totals into the header views. status, start_date, end_date and page are shared by the
 * refresh, load-more and filter paths, so each request reuses the last filter chosen.
 */
package com.sytalix.finance.mine.bill;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
 * 理财
 */
public class FianceBillOneActivity extends BaseActivity implements HttpTool.HttpResultTwo {

    /**
     * tx shows the regular total and shz the live total taken from the response's incidental
     * object.
     */
    TextView tx;
    TextView shz;
    ListView listView;
    List<AccountListBean> data;
    List<DialogStyleBean> dlg_data;
    WithdrawAdapter adapter;
    /**
     * ly_no_select shows both totals while status is 400; ly_select shows one total with its own
     * title once status 401 or 402 is chosen.
     */
    LinearLayout ly_select,ly_no_select;

    TextView txt_one;
    TextView txt_two;
    /**
     * 提示框选择后的结果
     */
    TextView tx_select;
    TextView tx_select_title;

    TextView tv_empty;

    /**
     * Totals parsed in onSuccess and held here until doSomethings puts them on screen.
     */
    String tx_str;
    String shz_str;
    String select_str;

    String start_date;
    String end_date;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Row offset sent as begin, moved in steps of 10 to match the rows value.
     */
    int page = 0;
    int lastItem;

    /**
     * billModel sent with every request: 400 for the first dialog entry, 401 for the second, 402
     * for the third; it starts at 400 to match the entry selected by default.
     */
    String status = "400";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_withdraw_bill);
        findView();

        // The dates come from the bundle AccountListActivity fills under start and end; they are
        // read before initSmartRefreshLayout because its automatic refresh makes the first request
        // with them.
        start_date = result.getString("start");
        end_date = result.getString("end");
        initSmartRefreshLayout();
    }


    private void initSmartRefreshLayout() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(FianceBillOneActivity.this));
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(FianceBillOneActivity.this));
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing here is needed because onSuccess always appends; without it a refresh
                // would add the first page after the rows already shown.
                page = 0;
                data.clear();
                adapter.notifyDataSetChanged();
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Next offset; onFailure takes the 10 back if this request fails.
                page += 10;
                sendHttp(page, 10, start_date, end_date, status);
            }
        });
    }

    private void findView() {
        this.titleView = (TitleView) findViewById(R.id.titleView);
        this.listView = (ListView) findViewById(R.id.listView);
        this.tv_empty = (TextView) findViewById(R.id.tv_empty);
        this.titleView.setTitle(R.string.activity_fiance_bill);

        this.tx_select = (TextView) findViewById(R.id.tx_select);
        this.tx_select_title = (TextView) findViewById(R.id.tx_select_title);

        this.ly_select = (LinearLayout) findViewById(R.id.ly_select);
        this.ly_no_select = (LinearLayout) findViewById(R.id.ly_no_select);

        this.tx = (TextView) findViewById(R.id.tx);
        this.shz = (TextView) findViewById(R.id.shz);

        this.txt_one = (TextView) findViewById(R.id.txt_one);
        this.txt_two = (TextView) findViewById(R.id.txt_two);
        this.txt_one.setText("定期持有总额(元)");
        this.txt_two.setText("活期持有总额(元)");

        initDlgData();
        this.titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogTool.SelectDialog(FianceBillOneActivity.this, true, true, dlg_data, new DialogTool.DialogCompleteWithDate() {
                    @Override
                    public void sucess(String startDate, String endDate, int type) {
                        // The chosen range replaces the one from the bundle and is kept for later
                        // refreshes and load-mores.
                        start_date = startDate;
                        end_date = endDate;
                        // type is the index of the dialog entry: 0 reloads all bills with both
                        // totals shown, 1 and 2 reload with status 401 or 402 and show only the
                        // matching total with its title; every branch empties the list and
                        // restarts at offset 0 because the response is appended.
                        if (type == 0) {
                            if (data != null) {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                            status = "400";
                            page = 0;
                            sendHttp(page, 10, start_date, end_date, status);
                            ly_no_select.setVisibility(View.VISIBLE);
                            ly_select.setVisibility(View.GONE);

                        } else if (type == 1) {
                            if (data != null) {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                            status = "401";
                            page = 0;
                            sendHttp(page, 10, start_date, end_date, status);
                            ly_no_select.setVisibility(View.GONE);
                            ly_select.setVisibility(View.VISIBLE);
                            tx_select_title.setText("定期持有总额(元)");

                        } else {
                            if (data != null) {
                                data.clear();
                                adapter.notifyDataSetChanged();
                            }
                            status = "402";
                            page = 0;
                            sendHttp(page, 10, start_date, end_date, status);
                            ly_no_select.setVisibility(View.GONE);
                            ly_select.setVisibility(View.VISIBLE);
                            tx_select_title.setText("活期持有总额(元)");

                        }
                    }
                });
            }
        });

        this.data = new ArrayList<>();
        // The adapter is built on the same data list, so adding to data and notifying it is how
        // rows reach the screen.
        this.adapter = new WithdrawAdapter(FianceBillOneActivity.this, data, 3);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the same keys AccountListActivity sends, including
                // type_bill 0.
                bundle.putString("id", data.get(position).getId() + "");
                bundle.putString("type", data.get(position).getType());
                bundle.putString("type_bill", "0");
                setIntent(AccountDetialActivity.class, bundle);
            }
        });
        listView.setEmptyView(tv_empty);
    }

    /**
     * 账户流水指定那边的数据
     */
    private void initDlgData() {
        dlg_data = new ArrayList<>();
        String[] tites = {"全部", "定期", "活期"};
        // The first entry starts selected, matching the initial status 400; the loop follows
        // selects, which has exactly as many entries as the titles.
        boolean[] selects = {true,  false, false};
        for (int i = 0; i < selects.length; i++) {
            DialogStyleBean dialogStyleBean = new DialogStyleBean();
            dialogStyleBean.setSelect(selects[i]);
            dialogStyleBean.setTitle(tites[i]);
            dlg_data.add(dialogStyleBean);
        }
    }

    /**
     * 网络请求 （账户流水列表）
     */
    private void sendHttp(int page, int rows, String startDate, String endDate, String billModel) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("begin", page + "");
        builder.add("rows", "" + rows);
        if (!TextUtils.isEmpty(startDate)) {
            builder.add("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            builder.add("endDate", endDate);
        }
        // Unlike the account statement request, this one always carries billModel, so results
        // follow the current status.
        builder.add("billModel", billModel);
        showLoadingDialog();
        HttpTool.sendHttpWithNoDialog(FianceBillOneActivity.this, 0, G.address + G.queryBills, builder, this);

    }

    @Override
    public void onFailure(String msg) {
        // Rolls back the load-more step, e.g. a failure at offset 20 returns page to 10; a failed
        // first page stays at 0.
        if (page > 0) {
            page -= 10;
        }
        dimissLoadingDialog();
        finishLoading();
    }

    @Override
    public void onSuccess(int what, String msg) {
        dimissLoadingDialog();
        DialogTool.finance_style = null;
        // regular fills tx_str and live fills shz_str; select_str falls back to live when
        // investPart is empty.
        tx_str = GsonTool.getValue(GsonTool.getValue(msg, "incidental"), "regular");
        shz_str = GsonTool.getValue(GsonTool.getValue(msg, "incidental"), "live");
        select_str = GsonTool.getValue(GsonTool.getValue(msg, "incidental"), "investPart");
        if(TextUtils.isEmpty(select_str)){
            select_str = GsonTool.getValue(GsonTool.getValue(msg, "incidental"), "live");
        }
        // Rows are parsed on the callback thread and added to the adapter's list on the UI
        // thread, where the adapter is told about them.
        final JSONArray array = GsonTool.getArray(msg, "rows");
        final List<AccountListBean> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            AccountListBean bean = new AccountListBean();
            bean.setId(GsonTool.getValue(array, i, "id"));
            // The amount text is sign joined before money, and the type field fills both the
            // pay-way text and the type passed on item click.
            bean.setRechargeMoney(GsonTool.getValue(array, i, "sign") + GsonTool.getValue(array, i, "money"));
            bean.setPayWay(GsonTool.getValue(array, i, "type"));
            bean.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
            bean.setType(GsonTool.getValue(array, i, "type"));
            bean.setBalance(GsonTool.getValue(array, i, "balance"));
            rows.add(bean);
        }
        // Message 1 makes doSomethings copy the totals into the header views; the fields are set
        // before this send so the handler sees the new values.
        handler.sendEmptyMessage(1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                data.addAll(rows);
                adapter.notifyDataSetChanged();
                // Fewer than 10 rows means the last page was reached, e.g. 4 rows end load-more
                // with the footer showing no more data.
                if (StringUtils.isEmptyString(array) || array.length() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (data.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
        // finishLoading posts its own runnable after the one above, so the refresh or load-more
        // state ends after the rows are added.
        finishLoading();
    }

    @Override
    public void doSomethings(Message message) {
        super.doSomethings(message);
        if (message.what == 1) {
            tx.setText(tx_str);
            shz.setText(shz_str);
            // The single-total view shows the regular total for status 401 and the live total
            // otherwise, e.g. status 402 shows shz_str.
            if ("401".equals(status)){
                tx_select.setText(tx_str);
            }else {
                tx_select.setText(shz_str);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both refresh and load-more are finished because either may have started the request; the
     * work is posted to the UI thread so the network callbacks can call this.
     */
    private void finishLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

}
