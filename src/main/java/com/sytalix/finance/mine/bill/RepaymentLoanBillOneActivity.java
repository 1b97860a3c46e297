/*
 * Shows a paged list of repayment bill entries for a date range, with a repayment total, fetched
 * from the queryBills endpoint. onCreate builds the views and the list through findView, reads the
 * start and end dates, then sets up the refresh layout. Its refresh and load-more callbacks call
 * sendHttp with a row offset held in page. onSuccess appends the returned rows to data and posts
 * message 1, so doSomethings shows the total and refreshes the adapter. finishLoading then closes
 * both indicators. The title-bar dialog only replaces the dates; status is sent unchanged with
 * every request.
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
 * Implementing HttpTool.HttpResultTwo lets this activity receive the onSuccess and onFailure
 * callbacks for the request made in sendHttp.
 */
public class RepaymentLoanBillOneActivity extends BaseActivity implements HttpTool.HttpResultTwo {

	/*还款总额*/
	TextView money;

	/*总额标题*/
	TextView txt_income;

	/*适配器*/
	WithdrawAdapter adapter;

	/*数据源*/
	List<AccountListBean> data;

	/*列表*/
	ListView listView;

	/*刷新*/
	SmartRefreshLayout smartRefreshLayout;

	/*页*/
	int page = 0;

	/*列表预览*/
	TextView tv_empty;

	/*选择信息日期*/
	String start_date,end_date;

	/*底部弹框的数据*/
	List<DialogStyleBean> dlg_data;

	/*选项*/
	String status = "700";

	/*金额*/
	String money_str;

	int lastItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_recharge_bill);
		// findView must run before the refresh layout is set up, because the refresh callback
		// clears data and notifies adapter, and findView creates both.
		findView();
		/*取出年月日*/
		start_date = result.getString("start");
		// Either date may be null or empty; sendHttp then leaves that field out of the form.
		end_date = result.getString("end");

		// Called only after the dates are read, because the refresh it starts sends them in the
		// first request.
		initSmartRefreshLayout();
	}

	private void initSmartRefreshLayout() {
		/*初始化刷新控件*/
		smartRefreshLayout=(SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// autoRefresh starts a refresh that ends in the onRefresh listener registered below, which
		// loads the first page without user action.
		smartRefreshLayout.autoRefresh();//自动刷新
		smartRefreshLayout.setEnableLoadMore(true);
		smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
		smartRefreshLayout.setHeaderHeight(60);
		smartRefreshLayout.setEnableRefresh(true);//启用刷新功能
		smartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
		smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
		smartRefreshLayout.setEnableOverScrollBounce(true);//开启越界回弹功能
		smartRefreshLayout.setEnableOverScrollDrag(true);
		smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// A pull-to-refresh resets the offset and empties the list before requesting, so
				// old rows do not stay next to the new first page.
				page = 0;
				data.clear();
				adapter.notifyDataSetChanged();
				sendHttp(page,10,start_date,end_date,status);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// page is a row offset, not a page number, and grows by the page size of 10. The
				// second load sends begin=10 and the third begin=20.
				page +=10;
				sendHttp(page,10,start_date,end_date,status);
			}
		});

	}

	private void findView() {

		/*titleView*/
		titleView = (TitleView) findViewById(R.id.titleView);
		listView = (ListView) findViewById(R.id.listView);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		titleView.setTitle(R.string.activity_repayment_loan);
		/*还款总额*/
		money = (TextView) findViewById(R.id.money);
		txt_income = (TextView) findViewById(R.id.txt_income);
		txt_income.setText("还款总额(元)");
		/*底部展示的数据*/
		initDlgData();

		/*listview填充*/
		data = new ArrayList<>();
		adapter = new WithdrawAdapter(this,data,4);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 is the clicked position and indexes data directly, because the adapter is
				// built over the same list. The detail screen receives the row id, its type, and
				// type_bill fixed at "0".
				Bundle mBundle = new Bundle();
				mBundle.putString("id", data.get(arg2).getId()+"");
				mBundle.putString("type", data.get(arg2).getType());
				mBundle.putString("type_bill","0");
				setIntent(AccountDetialActivity.class,mBundle);
			}
		});
		listView.setEmptyView(tv_empty);

		titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pos argument is not used here because the dialog's only option comes from
				// initDlgData, so a choice changes just the dates.
				DialogTool.SelectDialog(RepaymentLoanBillOneActivity.this,false,true,dlg_data,new DialogTool.DialogCompleteWithDate() {
					@Override
					public void sucess(String start, String end,int pos) {
						start_date = start;
						end_date = end;
						// Emptying the list and resetting page makes the new date range start from
						// offset 0.
						data.clear();
						adapter.notifyDataSetChanged();
						page =0;
						sendHttp(page,10,start_date,end_date,status);
					}
				});
			}
		});
	}

	/*底部展示的数据*/
	private void initDlgData() {
		// Builds the options from parallel arrays: mstr gives each title and b its initial
		// selected flag, so both arrays must keep the same length.
		dlg_data = new ArrayList<>();
		String[] mstr = {"还款成功"};
		boolean[] b = {true};
		for (int i = 0; i < b.length; i++) {
			DialogStyleBean mb = new DialogStyleBean();
			mb.setSelect(b[i]);
			mb.setTitle(mstr[i]);
			dlg_data.add(mb);
		}
	}
	/*请求列表*/
	private void sendHttp(int begin, int rows, String startDate, String endDate, String billModel) {
		// Sends the token from app_2, begin as the row offset, rows as the page size, the optional
		// dates, and billModel carrying status.
		FormBody.Builder params = new FormBody.Builder();
		params.add("token",app_2.getToken());
		params.add("begin","" + begin);
		params.add("rows","" + rows);
		if (!TextUtils.isEmpty(startDate)) {
			params.add("startDate", startDate);
		}
		if (!TextUtils.isEmpty(endDate)) {
			params.add("endDate", endDate);
		}
		params.add("billModel",billModel);
		// The loading dialog shown here is dismissed in both onFailure and onSuccess.
		showLoadingDialog();
		HttpTool.sendHttpWithNoDialog(this, 0, G.address+G.queryBills, params,this);
	}

	@Override
	public void onFailure(String info) {
		// Undoes the load-more step so the next attempt asks for the same offset. A failed load at
		// begin=20 leaves page at 10, and the next load-more sends 20 again. A failed refresh at 0
		// stays 0.
		if (page >= 10) {
			page -= 10;
		}
		dimissLoadingDialog();
		finishLoading();
	}

	@Override
	public void onSuccess(int requestCode, String result) {
		// Returns before touching any view if the activity was destroyed while the request was
		// pending.
		if(isDestroyed()) {
			return;
		}
		dimissLoadingDialog();
		String incidental = GsonTool.getValue(result,"incidental");
		money_str = GsonTool.getValue(incidental,"money");
		JSONArray array  = GsonTool.getArray(result, "rows");
		for (int i =0; i < array.length(); i ++) {
			AccountListBean accountListBean = new AccountListBean();
			accountListBean.setId(GsonTool.getValue(array, i, "id"));
			// The shown amount joins the sign and money strings: sign "-" and money "100.00" give
			// "-100.00".
			accountListBean.setRechargeMoney(GsonTool.getValue(array,i, "sign")+GsonTool.getValue(array, i, "money"));
			accountListBean.setPayWay(GsonTool.getValue(array, i, "type"));
			accountListBean.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
			accountListBean.setType(GsonTool.getValue(array, i, "type"));
			accountListBean.setTypeInfo(GsonTool.getValue(array,i,"typeInfo"));
			accountListBean.setBalance(GsonTool.getValue(array,i,"balance"));
			data.add(accountListBean);
		}
		// Message 1 reaches the what==1 branch of doSomethings, which shows money_str and
		// refreshes the adapter after the rows are added.
		handler.sendEmptyMessage(1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A short page means the server has no more rows. For example, 7 rows at begin=20
				// turns load-more off.
				if(StringUtils.isEmptyString(array) || array.length() < 10 ) {
					smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
				}
				// Checks the whole accumulated list, not just this page, so a short last page
				// keeps the list visible.
				if (data.size() == 0) {
					tv_empty.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					tv_empty.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			}
		});
		// Ends both the refresh and load-more animations, so the caller need not know which of
		// them started the request.
		finishLoading();
	}

	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		if (msg.what ==1) {
			money.setText(money_str);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Posts to the UI thread before finishing both indicators of the refresh layout.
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
