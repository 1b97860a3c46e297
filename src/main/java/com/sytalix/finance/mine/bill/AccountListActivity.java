/*
 * Shows the user's paged account statement: a pull-to-refresh list of bill rows plus income and
 * expense totals from the queryBills endpoint. A refresh resets the row offset to 0 and a
 * load-more advances it by 10. sendHttp posts that offset, a page size of 10 and any confirmed
 * date range. onSuccess hands the raw response to the handler, and doSomethings parses it,
 * replaces or appends rows depending on whether it was a first-page request, and updates the
 * footer and empty view. The filter dialog either reloads this list for a date range or opens a
 * per-type bill screen carrying that range.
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
import com.sytalix.finance.adapter.AccountListAdapter;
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

public class AccountListActivity extends BaseActivity implements HttpTool.HttpResultTwo {

    TextView tvempty;
    ListView listView;
    List<AccountListBean> data;

    AccountListAdapter adapter;
    /**
     * Row offset sent as the begin parameter; it moves in steps of 10 to match the fixed rows
     * value, so the second page is requested with 10 and the third with 20.
     */
    int page = 0;
    int lastItem;

    SmartRefreshLayout smartRefreshLayout;
    List<DialogStyleBean> dlg_data;
    /**
     * Date range of the last confirmed filter, null until one is confirmed, in which case sendHttp
     * sends no date fields; refresh and load-more reuse these so paging stays within the chosen
     * range.
     */
    String startDate;
    String endDate;
    TextView sr;
    TextView zc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_account_list);
        findView();
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // No other request is made on creation, so the first page arrives only through this
        // automatic refresh.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(AccountListActivity.this));
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(AccountListActivity.this));
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes onSuccess flag the response as a first page, which is what
                // clears the old rows in doSomethings.
                page = 0;
                sendHttp(page, startDate, endDate);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Next offset; onFailure takes the 10 back so a failed load-more is retried at the
                // same offset.
                page += 10;
                sendHttp(page, startDate, endDate);
            }
        });

    }

    private void findView() {

        this.titleView = (TitleView)findViewById(R.id.titleView);
        this.listView = (ListView)findViewById(R.id.listView);

        this.titleView.setTitle(R.string.activity_account_list);

        sr = (TextView)findViewById(R.id.sr);
        zc = (TextView)findViewById(R.id.zc);

        this.tvempty = (TextView)findViewById(R.id.tv_empty);
        this.listView.setEmptyView(this.tvempty);

        initDlgData();
        this.titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogTool.SelectDialog(AccountListActivity.this, true, true, dlg_data, new DialogTool.DialogCompleteWithDate() {
                    @Override
                    public void sucess(String startDate, String endDate, int type) {
                        // Types 0 to 5 follow the order of the titles in dlg_data; each opens a
                        // type-specific bill screen and passes the range under start and end,
                        // which FianceBillOneActivity reads back in onCreate.
                        Bundle bundle=new Bundle();
                        bundle.putString("start", startDate);
                        bundle.putString("end", endDate);
                        switch (type){
                            case 0: //充值
                                setIntent(RechargeBillOneActivity.class, bundle);
                                break;
                            case 1: //提现
                                setIntent(WithdrawBillOneActivity.class, bundle);
                                break;
                            case 2: //收益
                                setIntent(IncomeBillOneActivity.class, bundle);
                                break;
                            case 3: //理财
                                setIntent(FianceBillOneActivity.class, bundle);
                                break;
                            case 4: //还款
                                setIntent(RepaymentLoanBillOneActivity.class, bundle);
                                break;
                            case 5: //其他
                                setIntent(OtherBillActivity.class, bundle);
                                break;
                            // Confirming stays on this screen: the range is kept in the fields for
                            // later paging and the list reloads from offset 0, so the response
                            // replaces the current rows instead of appending.
                            case -1:
                                //确认
                                page = 0;
                                AccountListActivity.this.startDate = startDate;
                                AccountListActivity.this.endDate = endDate;
                                sendHttp(page, startDate,endDate);
                                break;
                        }
                    }
                });
            }
        });

        this.data = new ArrayList<>();
        this.adapter = new AccountListAdapter(AccountListActivity.this, data);
        this.listView.setAdapter(adapter);

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes data directly because the adapter was built on this same list;
                // type_bill is always 0 from this screen.
                bundle.putString("id", data.get(position).getId()+"");
                bundle.putString("type", data.get(position).getType());
                bundle.putString("type_bill", "0");
                setIntent(AccountDetialActivity.class, bundle);
            }
        });

    }

    /**
     * 初始化对话框数据
     */
    private void initDlgData() {
        dlg_data = new ArrayList<>();
        String[] tites = {"充值", "提现", "收益", "理财", "还款", "其他"};
        // The loop is bounded by the titles array, so six entries are built, indices 0 to 5,
        // matching the type cases in the filter callback, and every one starts unselected.
        boolean[] selects = {false, false, false, false, false, false, false};

        for (int i =0; i < tites.length; i++) {
            DialogStyleBean dialogStyleBean = new DialogStyleBean();
            dialogStyleBean.setSelect(selects[i]);
            dialogStyleBean.setTitle(tites[i]);
            dlg_data.add(dialogStyleBean);
        }

    }

    /**
     * 网络请求 （账户流水列表）
     */
    private void sendHttp(int page, String startDate,String endDate) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        builder.add("begin", page+"");
        builder.add("rows", "10");
        // Empty or null dates are left out, so an unfiltered request carries only token, begin and
        // rows.
        if (!TextUtils.isEmpty(startDate)) {
            builder.add("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            builder.add("endDate", endDate);
        }
        showLoadingDialog();
        HttpTool.sendHttpWithNoDialog(AccountListActivity.this, 0, G.address+G.queryBills, builder, this);
    }

    @Override
    public void onFailure(String msg) {
        // Undoes the load-more step so the offset stays at the last page that loaded, e.g. a
        // failure while fetching offset 20 leaves page at 10 and the next load-more asks for 20
        // again; at 0 nothing changes.
        if (page >= 10) page -= 10;
        dimissLoadingDialog();
        finishLoading();
    }

    @Override
    public void onSuccess(int what, String msg) {
        // Responses arriving after the activity is destroyed are dropped, so no view is updated
        // after destruction.
        if (isDestroyed()) return;
        dimissLoadingDialog();
        Message message = new Message();
        message.what = 1;
        // arg1 is 1 when page is 0 at the time the response arrives, telling doSomethings to clear
        // the list before adding rows; 0 means the rows are appended.
        message.arg1 = page == 0 ? 1 : 0;
        message.obj = msg;
        this.handler.sendMessage(message);

    }

    @Override
    public void doSomethings(Message msg) {
        super.doSomethings(msg);
        if (msg.what == 1) {
            String str = msg.obj.toString();
            // inMoney and outMoney are read from the response's incidental object to fill the two
            // totals views.
            sr.setText(GsonTool.getValue(GsonTool.getValue(str,"incidental"),"inMoney"));
            zc.setText(GsonTool.getValue(GsonTool.getValue(str,"incidental"),"outMoney"));
            JSONArray array = GsonTool.getArray(str, "rows");
            if (msg.arg1 == 1) data.clear();
            for (int i = 0; i < array.length(); i++) {
                AccountListBean bean = new AccountListBean();
                bean.setId(GsonTool.getValue(array, i, "id"));
                bean.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
                bean.setPayWay(GsonTool.getValue(array, i, "typeInfo"));
                // The displayed amount is the sign field joined in front of money, e.g. sign - and
                // money 50.00 give -50.00.
                bean.setRechargeMoney(GsonTool.getValue(array, i, "sign")+GsonTool.getValue(array, i, "money"));
                bean.setType(GsonTool.getValue(array, i, "type"));
                bean.setOrderNo(GsonTool.getValue(array, i, "orderNum"));
                bean.setRemark(GsonTool.getValue(array, i, "remark"));
                bean.setBalance(GsonTool.getValue(array, i, "balance"));
                this.data.add(bean);
            }
            adapter.notifyDataSetChanged();
            // A page shorter than 10 rows means no further rows exist, e.g. 7 rows on a load-more
            // makes the footer stop asking for more.
            if(StringUtils.isEmptyString(array) || array.length() < 10){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if(data.size() == 0){
                tvempty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                tvempty.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            finishLoading();
        }
    }

    /**
     * Both refresh and load-more are finished because either may have started the request; the
     * work is posted to the UI thread so either callback can call this.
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
