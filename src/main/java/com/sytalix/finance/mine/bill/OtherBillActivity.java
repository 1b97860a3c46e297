/*
 * Shows a paged list of account bills of one fixed status, "500", from the bills query endpoint.
 * Refresh resets the shared page offset and clears the list, load-more moves the offset on by 10,
 * and both go through sendHttp with the dates read in onCreate. onSuccess appends parsed rows to
 * data and sends message 1, and doSomethings then refreshes the adapter; onFailure rolls back the
 * offset of a failed load-more. Tapping a row opens the bill detail screen.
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

public class OtherBillActivity extends BaseActivity implements HttpTool.HttpResultTwo {
	ListView listView;
	WithdrawAdapter adapter;
	List<AccountListBean> data;
	/**
	 * Row offset sent as begin, moved in steps of 10.
	 */
	int page = 0;
	/**
	 * Sent as billModel on every request; no code here changes it.
	 */
	String status = "500";
	TextView tvempty;
	SmartRefreshLayout smartRefreshLayout;

	int lastItem;
	String start_date, end_date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_other_bill);
		findView();
		// Optional date range from the inherited result bundle, read after findView but before
		// refreshing starts.
		start_date = result.getString("start");
		end_date = result.getString("end");
		// Last step because autoRefresh fires onRefresh, which clears data and calls sendHttp, so
		// the list, adapter and dates must be ready.
		initSmartRefreshLayout();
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
				// A refresh restarts at offset 0 and drops the current rows first.
				page = 0;
				data.clear();
				adapter.notifyDataSetChanged();
				sendHttp(page, 10,start_date,end_date,status);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The next page starts 10 rows further on, e.g. the second load-more sends
				// begin=20.
				page += 10;
				sendHttp(page, 10,start_date,end_date,status);
			}
		});
	}
	
	private void findView() {
		titleView = (TitleView) findViewById(R.id.titleView);
		listView = (ListView) findViewById(R.id.listView);
		tvempty = (TextView) findViewById(R.id.tv_empty);
		titleView.setTitle(R.string.activity_account_list);
		data = new ArrayList<AccountListBean>();
		adapter = new WithdrawAdapter(this, data,0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// Every value passed to the detail screen is a string, and type_bill is always "0"
				// from this list.
				bundle.putString("id", data.get(position).getId() + "");
				bundle.putString("type", data.get(position).getType());
				bundle.putString("type_bill", "0");
				setIntent(AccountDetialActivity.class,bundle);
			}
		});
		listView.setEmptyView(tvempty);
	}

	/**
	 * 查询账单，startDate / endDate 为空时不传
	 */
	private void sendHttp(int begin, int rows, String startDate,
			String endDate, String billModel) {
		FormBody.Builder builder = new FormBody.Builder();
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
		// A failed load-more gives back its 10 rows of offset so the next try asks for the same
		// page; a failed refresh leaves it at 0.
		if (page >= 10) {
			page -= 10;
		}
		finishLoading();
	}

	@Override
	public void onSuccess(int requestCode, String response) {
		dimissLoadingDialog();
		// Rows are added to data straight from this callback, and the adapter sees them when
		// message 1 reaches doSomethings.
		final JSONArray array = GsonTool.getArray(response, "rows");
		for (int i = 0; i < array.length(); i++) {
			AccountListBean data_one = new AccountListBean();
			data_one.setId(GsonTool.getValue(array, i, "id"));
			data_one.setRechargeMoney(GsonTool.getValue(array, i, "sign")
					+ GsonTool.getValue(array, i, "money"));
			data_one.setPayWay(GsonTool.getValue(array, i, "type"));
			data_one.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
			data_one.setType(GsonTool.getValue(array, i, "type"));
			data_one.setBalance(GsonTool.getValue(array, i, "balance"));
			data.add(data_one);
		}
		handler.sendEmptyMessage(1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Fewer than 10 rows means the last page was reached, so the footer stops offering
				// more.
				if (StringUtils.isEmptyString(array) || array.length() < 10) {
					smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
				// The empty text and the list swap visibility after each response, on top of
				// setEmptyView.
				if (data.size() == 0) {
					tvempty.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					tvempty.setVisibility(View.GONE);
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
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Stops both the refresh header and the load-more footer on the UI thread after each response,
	 * whatever the outcome.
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
