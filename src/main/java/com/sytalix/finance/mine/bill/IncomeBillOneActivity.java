/*
 * Shows a paged list of income bills from the bills query endpoint, with the total income above
 * the list. Pull-to-refresh and load-more both call sendHttp, which posts the shared page offset,
 * the date range and the status code. onSuccess parses the rows, hands them to the UI thread and
 * sends message 1 so doSomethings shows the total. The title-bar filter dialog replaces the dates
 * and the status, clears the list and restarts from offset 0. onFailure rolls the offset back so a
 * failed page can be asked for again.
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

public class IncomeBillOneActivity extends BaseActivity implements
		HttpTool.HttpResultTwo {
	ListView listView;
	WithdrawAdapter adapter;
	List<AccountListBean> data;
	/**
	 * Row offset of the current request, not a page number: it grows by 10 on each load-more and
	 * is sent as begin.
	 */
	int page = 0;
	/**
	 * Sent as billModel; the filter dialog switches it among "300", "302" and "301".
	 */
	String status = "300";
	TextView tv_empty;
	int lastItem;
	String start_date, end_date;
	TextView money, txt_income;
	/**
	 * Total from the last response, kept in a field so doSomethings can put it on screen when
	 * message 1 arrives.
	 */
	String money_str;
	SmartRefreshLayout smartRefreshLayout;

	List<DialogStyleBean> dlg_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_recharge_bill);
		findView();
		// Optional date range taken from the inherited result bundle; empty values are left out of
		// the request.
		start_date = result.getString("start");
		end_date = result.getString("end");
		// Runs last because autoRefresh fires onRefresh, which needs data, adapter and the dates
		// to be set already.
		initSmartRefreshLayout();
	}

	private void findView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		listView = (ListView) findViewById(R.id.listView);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		titleView.setTitle(R.string.activity_income);
		money = (TextView) findViewById(R.id.money);
		txt_income = (TextView) findViewById(R.id.txt_income);
		txt_income.setText("到账总收益(元)");
		// The dialog items must exist before the title-bar filter can open.
		initDlgData();
		data = new ArrayList<AccountListBean>();
		adapter = new WithdrawAdapter(this, data,2);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// 账单详情
				bundle.putString("id", data.get(position).getId() + "");
				bundle.putString("type", data.get(position).getType());
				bundle.putString("type_bill", "0");
				setIntent(AccountDetialActivity.class, bundle);
			}
		});
		listView.setEmptyView(tv_empty);

		titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogTool.SelectDialog(IncomeBillOneActivity.this, true, true,
						dlg_data,
						new DialogTool.DialogCompleteWithDate() {

							@Override
							public void sucess(String start_data,
									String end_data, int position) {
								// The dialog's dates replace the ones read in onCreate for all
								// later refreshes and load-mores.
								start_date = start_data;
								end_date = end_data;
								if (position == 0) {
									// 初始化啥都不选 就是最原始的订单，也就是默认的流程
									txt_income.setText("到账总收益(元)");
									page = 0;
									data.clear();
									adapter.notifyDataSetChanged();
									status = "300";
									sendHttp(page, 10, start_date, end_date,status);
									return;
								}
								// 判断当前点击的状态 有两种状态 一是活期订单 对应302 二是定期订单 对应301
								if (position == 1) {
									txt_income.setText("活期收益(元)");
									status = "302";
								}
								if (position == 2) {
									txt_income.setText("定期收益(元)");
									status = "301";
								}
								// Old rows are cleared and the offset reset so the new filter
								// starts from its first page, e.g. picking position 2 sends
								// begin=0, rows=10, billModel=301.
								data.clear();
								adapter.notifyDataSetChanged();
								page = 0;
								sendHttp(page, 10, start_date, end_date,status);
							}
						});
			}
		});
	}
	
	private void initSmartRefreshLayout(){
		smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		smartRefreshLayout.autoRefresh();
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
		smartRefreshLayout.setHeaderHeight(60);
		smartRefreshLayout.setEnableRefresh(true);
		smartRefreshLayout.setEnableAutoLoadMore(true);
		smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
		smartRefreshLayout.setEnableOverScrollBounce(true);
		smartRefreshLayout.setEnableOverScrollDrag(true);
		smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// A refresh restarts at offset 0 and drops the rows shown so far before asking
				// again.
				page = 0;
				data.clear();
				adapter.notifyDataSetChanged();
				sendHttp(page, 10,start_date,end_date,status);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Each load-more asks for the next 10 rows, so the second load-more sends
				// begin=20.
				page += 10;
				sendHttp(page, 10,start_date,end_date,status);
			}
		});
	}

	private void initDlgData() {
		dlg_data = new ArrayList<DialogStyleBean>();
		String[] titles = { "全部", "活期收益", "定期收益" };
		boolean[] selects = { true, false, false };
		for (int i = 0; i < selects.length; i++) {
			DialogStyleBean dsb = new DialogStyleBean();
			dsb.setSelect(selects[i]);
			dsb.setTitle(titles[i]);
			dlg_data.add(dsb);
		}
	}

	/**
	 * 查询账单，startDate / endDate 为空时不传
	 */
	private void sendHttp(int begin, int rows, String startDate,
			String endDate, String billModel) {
		FormBody.Builder builder = new FormBody.Builder();
		// The token comes from the inherited app_2 object and is sent with every query.
		builder.add("token", app_2.getToken());
		builder.add("begin", begin + "");
		builder.add("rows", rows + "");
		if (!TextUtils.isEmpty(startDate)) {
			builder.add("startDate", startDate);
		}
		if (!TextUtils.isEmpty(endDate)) {
			builder.add("endDate", endDate);
		}
		builder.add("billModel", billModel);
		showLoadingDialog();
		HttpTool.sendHttpWithNoDialog(this, 0, G.address + G.queryBills,
				builder, this);
	}

	@Override
	public void onFailure(String e) {
		dimissLoadingDialog();
		// A failed load-more gives back its offset so the same rows are asked for again.
		if (page >= 10) {
			page -= 10;
		}
		finishLoading();
	}

	@Override
	public void onSuccess(int requestCode, String response) {
		// A response that arrives after the screen is gone is dropped before it touches any views.
		if (IncomeBillOneActivity.this.isDestroyed()){
			return;
		}
		if (isDestroyed()) {
			return;
		}
		dimissLoadingDialog();
		String incidental = GsonTool.getValue(response, "incidental");
		// The total lies under incidental.income in the response.
		money_str = GsonTool.getValue(incidental, "income");
		final JSONArray array = GsonTool.getArray(response, "rows");
		// Rows are parsed into a local list first and only joined to data on the UI thread, so the
		// adapter's list changes only there.
		final List<AccountListBean> rows = new ArrayList<AccountListBean>();
		for (int i = 0; i < array.length(); i++) {
			AccountListBean data_one = new AccountListBean();
			data_one.setId(GsonTool.getValue(array, i, "id"));
			// The amount shown is the sign string followed by the money string, so sign "+" and
			// money "5.00" give "+5.00".
			data_one.setRechargeMoney(GsonTool.getValue(array, i, "sign")
					+ GsonTool.getValue(array, i, "money"));
			data_one.setPayWay(GsonTool.getValue(array, i, "type"));
			data_one.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
			data_one.setType(GsonTool.getValue(array, i, "type"));
			data_one.setBalance(GsonTool.getValue(array, i, "balance"));
			rows.add(data_one);
		}
		// Message 1 reaches doSomethings, which sets the total and refreshes the adapter. The rows
		// are added to the list on the UI thread below.
		handler.sendEmptyMessage(1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				data.addAll(rows);
				adapter.notifyDataSetChanged();
				// A page shorter than 10 rows is the last one, so the footer switches to its
				// no-more-data state.
				if (StringUtils.isEmptyString(array) || array.length() < 10) {
					smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
				// Visibility is set by hand as well as through setEmptyView so the empty text
				// matches the list after each load.
				if (data.size() == 0) {
					tv_empty.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					tv_empty.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			}
		});
		finishLoading();
	}

	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		if (msg.what == 1) {
			money.setText(money_str);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Ends whichever animation is running, refresh or load-more; success and failure both call it
	 * so the header or footer stops after each response.
	 */
	private void finishLoading(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				smartRefreshLayout.finishRefresh();
				smartRefreshLayout.finishLoadMore();
			}
		});
	}
}
