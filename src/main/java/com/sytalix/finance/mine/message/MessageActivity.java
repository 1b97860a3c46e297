/*
 * Shows the system message list in pages of ten. onCreate asks for offset 0. The scroll listener
 * asks for the next offset when the list settles on its last row. Pull-to-refresh resets the
 * offset to 0 and asks again without a loading dialog. Each successful reply's "rows" field is
 * parsed into MesageBean objects and appended to the shared data list, and the adapter is redrawn
 * through the handler's what=1 message. Tapping a row marks it read in memory and opens the detail
 * screen with that row's id. Both back paths return to MainActivity.
 */
package com.sytalix.finance.mine.message;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytalix.finance.R;
import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.adapter.MessageAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.MesageBean;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements HttpTool.HttpResult{

	SwipeRefreshLayout swipeRefreshLayout;
	ListView listView;
	
	/**
	 * Backing list shared with the adapter; it is changed in place, so the adapter shows new rows
	 * after notifyDataSetChanged.
	 */
	List<MesageBean> data;
	MessageAdapter adapter;
	/**
	 * Position of the last visible row, updated by onScroll and compared with adapter.getCount()-1
	 * to detect that the list reached its end.
	 */
	int lastItem;
	/**
	 * Offset sent as "begin"; onSuccess adds 10 per reply, so successive loads ask for 0, 10 and
	 * 20, and a value of 0 makes the next reply replace the list.
	 */
	int page = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 进行数据初始化
		setContentView(R.layout.finance_activity_message);
		findView();
		sendHttp(page, true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Redraws the rows so a read time set just before opening the detail screen shows on
		// return.
		adapter.notifyDataSetChanged();
	}

	private void findView(){
		titleView = (TitleView)findViewById(R.id.titleView);
		titleView.setTitle("系统消息");
		
		swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeLayout); 
		swipeRefreshLayout.setColorSchemeResources(R.color.app_title);  
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.app_swipe_bk);  
		
		listView = (ListView)findViewById(R.id.listView);
		data = new ArrayList<MesageBean>();
		adapter = new MessageAdapter(this, data);
		listView.setAdapter(adapter);

		// 设置点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The read mark is made only on the local bean, before the detail screen opens;
				// onStart redraws it when this screen comes back.
				data.get(position).setReadTime("阅读时间");
				Bundle bundle = new Bundle();
				bundle.putString("id", data.get(position).getId());
				setIntent(MessageDetialActivity.class, bundle);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Example: with 10 rows loaded, count-1 is 9, so a load fires only once row index
				// 9 is the last visible one and scrolling has stopped.
				if(lastItem == adapter.getCount()-1 &&
						scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE ){
					sendHttp(page, true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
		
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){  
            @Override  
            public void onRefresh() {  
            	// Resetting before the request makes onSuccess clear the old rows instead of
            	// appending to them.
            	page = 0;
            	sendHttp(page, false);
            }  
        });  
		
		titleView.setBackClick(new TitleView.Doing() {
			@Override
			public void doing() {
				setIntent(MainActivity.class, null);
				MessageActivity.this.finish();
			}
		});
	}
	

	@Override
	public void onBackPressed() {
		setIntent(MainActivity.class, null);
		MessageActivity.this.finish();
	}
	
	/**
	 * 查询相关的服务
	 */
	private void sendHttp(int begin, boolean showDialog) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token", app.getToken());
		builder.add("begin", begin + "");
		builder.add("rows", "10");

		if (showDialog) {
			HttpTool.sendHttp(this, 0, "加载中", G.address + G.message, builder,
					this);
		} else {
			HttpTool.sendHttp(this, 0, G.address + G.message, builder, this);
		}
	}
	
	@Override
	public void onFailure() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onSuccess(int sign, String result) {
		swipeRefreshLayout.setRefreshing(false);
		// page still holds the offset that was requested, so a reply to a 0 request replaces the
		// list.
		if (page == 0) {
			data.clear();
		}
		// The offset advances even when "rows" yields no list.
		page += 10;
		List<MesageBean> list = new Gson().fromJson(
				GsonTool.getValue(result, "rows"),
				new TypeToken<List<MesageBean>>() {
				}.getType());
		if (list != null) {
			data.addAll(list);
			// The adapter is notified through the handler's what=1 branch in doSomethings, not
			// directly here.
			handler.sendEmptyMessage(1);
		}
	}
	
	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		if(msg.what == 1){
			adapter.notifyDataSetChanged();
		}
	}
}
