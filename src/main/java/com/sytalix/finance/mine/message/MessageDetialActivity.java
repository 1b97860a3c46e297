/*
 * Loads one message's detail, sending the user token and the "id" entry of the inherited result,
 * with a loading dialog shown. The reply string travels to the handler as a what=1 message. There
 * its detailsTitle, sendTime and detailsContent values fill the three text views, and long digit
 * runs in the content become dial links. Both back paths reopen MessageActivity.
 */
package com.sytalix.finance.mine.message;

import android.os.Bundle;
import android.os.Message;
import android.text.util.Linkify;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.tools.LogUtil;
import com.sytalix.finance.view.TitleView;

import java.util.regex.Pattern;

import okhttp3.FormBody;

/**
 * 消息详情
 */
public class MessageDetialActivity extends BaseActivity implements HttpTool.HttpResult{

	TextView name;
	TextView time;
	TextView content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_message_detial);
		// 进行初始化设定
		findView();
		
		sendHttp();
	}
	
	private void findView(){
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setTitle(R.string.activity_message_detial);
		
		name = (TextView)findViewById(R.id.name);
		time = (TextView)findViewById(R.id.time);
		content = (TextView)findViewById(R.id.content);
		
		titleView.setBackClick(new TitleView.Doing() {
			@Override
			public void doing() {
				setIntent(MessageActivity.class, null);
				MessageDetialActivity.this.finish();
			}
		});
	}
	

	
	@Override
	public void onBackPressed() {
		setIntent(MessageActivity.class, null);
		MessageDetialActivity.this.finish();
	}
	
	/**
	 * 请求服务
	 */
	private void sendHttp() {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token", app.getToken());
		builder.add("id", result.getString("id"));
		LogUtil.d("个推数据"+result.getString("id"));
		HttpTool.sendHttp(this, 0, "加载中", G.address + G.message_detail, builder, this);
	}

	@Override
	public void onSuccess(int sign, String result) {
		Message msg = new Message();
		msg.what = 1;
		// The raw response is carried as msg.obj and parsed only in doSomethings.
		msg.obj = result;
		handler.sendMessage(msg);
	}
	
	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		if(msg.what == 1){
			String result = (String)msg.obj;
			name.setText(GsonTool.getValue(result, "detailsTitle"));
			time.setText(GsonTool.getValue(result, "sendTime"));
			content.setText(GsonTool.getValue(result, "detailsContent"));
		 
			// 内容中五位以上的数字识别为电话号码链接
			Pattern tel = Pattern.compile("\\d{5,}");
			// Example: in "call 12345 now" the five-digit run matches and links as tel:12345,
			// while "1234" is too short and stays plain text.
			Linkify.addLinks(content, tel, "tel:");
		}
	}

	/**
	 * On a network failure the three views keep whatever the layout gave them, and no retry is
	 * made.
	 */
	@Override
	public void onFailure() {
	}
}
