/*
 * Shows a paged list of withdrawal bill entries for a date range, with summary amounts, fetched
 * from the queryBills endpoint. findView builds the views, the list and the filter dialog.
 * onCreate then reads the dates, sets the summary title and sets up the refresh layout. Its
 * refresh and load-more callbacks call sendHttp with a row offset held in page. The dialog picks
 * both the dates and the status filter: each of its three options sets its own status and title,
 * then reloads from offset 0. onSuccess appends rows and posts message 1, and doSomethings copies
 * the summary strings into three TextViews.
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

/***
 * 账单提现
 */
public class WithdrawBillOneActivity extends BaseActivity implements HttpTool.HttpResultTwo{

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
	TextView tvempty;

	/*选择信息日期*/
	String start_date,end_date;

	/*审核中金额*/
	TextView tx;

	/*提现金额*/
	TextView shz;

	/*选择提现金额*/
	TextView tx_select;

	/*底部弹框的数据*/
	List<DialogStyleBean> dlg_data;

	/*选择提现金额标题*/
	TextView tx_select_title; 
	
	/*选项*/
	String status = "201";
	
	/**
	 * Filled from the response's incidental object in onSuccess. Of these three, doSomethings
	 * displays only tx_success_str, in tx_select.
	 */
	String tx_ing_str = "";
	String tx_success_str = "";
	String tx_fail_str = "";
	
	/*提现金额*/
	String tx_str;
	
	/*审核数*/
	String shz_str;
	
	/**
	 * The two layouts swap visibility. Both findView and every dialog choice show ly_select and
	 * hide ly_no_select.
	 */
	LinearLayout ly_no_select,ly_select;

	int lastItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_withdraw_bill);
		// findView has to run first. It creates tx_select_title, used two lines below, and data
		// and adapter, used by the refresh callbacks.
		findView();
		/*取出年月日*/
		start_date = result.getString("start");
		end_date = result.getString("end");
		// Title for the default filter, status "201". Dialog option 1 writes the same text.
		tx_select_title.setText("提现成功"+"(元)");
		// Set up only after the dates are read, because the refresh it starts sends them in the
		// first request.
		initSmartRefreshLayout();
	}

	private void initSmartRefreshLayout() {
		/*初始化刷新控件*/
		smartRefreshLayout=(SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
		// autoRefresh starts a refresh that ends in the onRefresh listener registered below, which
		// loads the first page.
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
				// A pull-to-refresh resets the offset and empties the list, so old rows are not
				// kept beside the new first page.
				page = 0;
				data.clear();
				adapter.notifyDataSetChanged();
				sendHttp(page,10,start_date,end_date,status);
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// page is a row offset that grows by the page size of 10. The second load sends
				// begin=10 and the third begin=20.
				page +=10;
				sendHttp(page,10,start_date,end_date,status);
			}
		});

	}
	private void findView() {

		/*titleView*/
		titleView = (TitleView) findViewById(R.id.titleView);
		listView = (ListView) findViewById(R.id.listView);
		tvempty = (TextView) findViewById(R.id.tv_empty);
		titleView.setTitle(R.string.activity_withdraw);
		/*审核中金额*/
		tx = (TextView) findViewById(R.id.tx);
		/*提现中金额*/
		shz = (TextView) findViewById(R.id.shz);
		/*提现成功的金额*/
		tx_select = (TextView) findViewById(R.id.tx_select);
		tx_select_title = (TextView) findViewById(R.id.tx_select_title);
		ly_select = (LinearLayout) findViewById(R.id.ly_select);
		ly_no_select = (LinearLayout) findViewById(R.id.ly_no_select);
		/*底部展示的数据*/
		initDlgData();
		titleView.setRight(R.string.activity_active_select, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pos is the index of the chosen option in dlg_data, in the order set by
				// initDlgData. Any pos other than 0 to 2 keeps status, list and page, but the
				// dates and layout visibility are still replaced.
				DialogTool.SelectDialog(WithdrawBillOneActivity.this,true,true,dlg_data,new DialogTool.DialogCompleteWithDate() {
					@Override
					public void sucess(String start, String end,int pos) {
						ly_no_select.setVisibility(View.GONE);
						ly_select.setVisibility(View.VISIBLE);
						start_date = start;
						end_date = end;
						// Each case sets the title, empties the list and sets page to 0 before
						// sendHttp, so the new filter starts at offset 0. Case 0 sends status
						// "200", case 1 "201" and case 2 "202".
						switch (pos) {
							case 0:
								tx_select_title.setText("全部"+"(元)");
								page =0;
								data.clear();
								adapter.notifyDataSetChanged();
								status = "200";
								sendHttp(page,10,start_date,end_date,status);
								break;
							case 1:
								tx_select_title.setText("提现成功"+"(元)");
								if (data != null) {
									data.clear();
									adapter.notifyDataSetChanged();
								}
								status = "201";
								//按月份审核状态查询提现
								page =0;
								sendHttp(page,10,start_date,end_date,status);
								break;
							case 2:
								tx_select_title.setText("提现失败"+"(元)");
								//按月份审核状态查询提现
								if (data != null) {
									data.clear();
									adapter.notifyDataSetChanged();
								}
								start_date = start;
								end_date = end;
								status = "202";
								page =0;
								sendHttp(page,10,start_date,end_date,status);
								break;
							default:
								break;
						}
					}
				});
			}
		});
		
		// The list and adapter only have to exist before a refresh runs, and
		// initSmartRefreshLayout is called later from onCreate.
		data = new ArrayList<>();
		adapter = new WithdrawAdapter(this,data,1);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 indexes data directly, because the adapter is built over the same list. The
				// detail screen receives the row id, its type, and type_bill "0".
				Bundle mBundle = new Bundle();
				mBundle.putString("id", data.get(arg2).getId()+"");
				mBundle.putString("type", data.get(arg2).getType());
				mBundle.putString("type_bill","0");
				setIntent(AccountDetialActivity.class,mBundle);
			}
		});
		// The ListView shows tvempty when the adapter has no rows, and onSuccess also toggles both
		// views itself.
		listView.setEmptyView(tvempty);
		/*设置可见*/
		ly_no_select.setVisibility(View.GONE);
		ly_select.setVisibility(View.VISIBLE);
	}

	/*底部展示的数据*/
	private void initDlgData() {
		// The option order must stay in step with the switch on pos in the dialog callback. The
		// mstr and b arrays are parallel and must have the same length.
		dlg_data = new ArrayList<>();
		String[] mstr = {"全部","提现成功","提现失败"};
		// Only the second option, 提现成功, starts marked as selected in the dialog, matching status "201".
		boolean[] b = {false,true,false};
		for (int i = 0; i < b.length; i++) {
			DialogStyleBean mb = new DialogStyleBean();
			mb.setSelect(b[i]);
			mb.setTitle(mstr[i]);
			dlg_data.add(mb);
		}
	}
	/**
	 * Sends the token from app_2, begin as the row offset, rows as the page size, the optional
	 * dates, and billModel carrying status. A null or empty date is left out.
	 */
	private void sendHttp(int begin,int rows,String startDate, String endDate, String billModel) {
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
		// This loading dialog is dismissed in both onFailure and onSuccess.
		showLoadingDialog();
		HttpTool.sendHttpWithNoDialog(this, 0, G.address+G.queryBills, params, this);
	}

	@Override
	public void onFailure(String info) {
		// Undoes the load-more step so a retry asks for the same offset. A failure at begin=20
		// leaves page at 10, and the next load-more sends 20 again. A failed refresh at 0 stays 0.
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
		// incidental holds the summary amounts. tx_success_str, tx_str and shz_str are the values
		// doSomethings later shows.
		String incidental = GsonTool.getValue(result,"incidental");
		tx_ing_str = GsonTool.getValue(incidental,"withdraw");
		tx_success_str = GsonTool.getValue(incidental,"withdraw");
		tx_fail_str = GsonTool.getValue(incidental,"withdraw");
		tx_str = GsonTool.getValue(incidental,"recharge");
		shz_str = GsonTool.getValue(incidental,"recharge");
		
		JSONArray array = GsonTool.getArray(result, "rows");
		for (int i =0; i < array.length(); i ++) {
			AccountListBean accountListBean = new AccountListBean();
			accountListBean.setId(GsonTool.getValue(array, i, "id"));
			// The shown amount joins the sign and money strings: sign "-" and money "50.00" give
			// "-50.00".
			accountListBean.setRechargeMoney(GsonTool.getValue(array,i, "sign")+GsonTool.getValue(array, i, "money"));
			accountListBean.setPayWay(GsonTool.getValue(array, i, "type"));
			accountListBean.setRechargeTime(GsonTool.getValue(array, i, "operateTime"));
			accountListBean.setType(GsonTool.getValue(array, i, "type"));
			accountListBean.setBalance(GsonTool.getValue(array,i,"balance"));
			data.add(accountListBean);
		}
		// Message 1 reaches the what==1 branch of doSomethings, so the summaries and adapter
		// refresh only after the rows are added.
		handler.sendEmptyMessage(1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A page shorter than 10 rows means there is no more data. For example, 4 rows at
				// begin=10 turns load-more off.
				if(StringUtils.isEmptyString(array) || array.length() < 10 ) {
					smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
				}
				// Checks the whole accumulated list, not just this page, so a short last page
				// keeps the list visible.
				if (data.size() == 0) {
					tvempty.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					tvempty.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			}
		});
		// Closes whichever indicator started this request, refresh or load-more.
		finishLoading();
	}

	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		// Handles message 1 sent from onSuccess: writes the three summary strings and tells the
		// adapter about the rows already added to data.
		if (msg.what==1) {
			shz.setText(tx_str);
			tx.setText(shz_str);
			tx_select.setText(tx_success_str);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Posts to the UI thread and finishes both indicators, so callers need not know which one was
	 * active.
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
