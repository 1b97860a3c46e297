/*
 * Collects a real name and an ID card number and submits them for verification together with the
 * user token. The submit button is clickable and drawn active only while both fields are
 * non-empty, and watchers on both fields re-check this after every edit. If the stored user is
 * already verified, the fields are filled with the saved name and a cut-down card number, then
 * locked, and the button is hidden. A successful reply posts what=0 to the handler. That branch
 * opens the success screen with the entered values, marks the user verified and closes this
 * screen.
 */
package com.sytalix.finance.mine.realname;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import okhttp3.FormBody;

/**
 * 实现实名认证界面
 * 
 * 该实名认证包含两个结果
 * 1 认证成功
 * 2 已经认证 
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener,HttpTool.HttpResult {
	EditText ed_name;
	EditText ed_card;
	ImageView delete;
	Button bn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_real_name);
		
		findView();
	}
	
	private void findView(){
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setTitle(R.string.activity_real_name);
		
		ed_name = (EditText)findViewById(R.id.ed_name);
		ed_card = (EditText)findViewById(R.id.ed_card);
		delete = (ImageView)findViewById(R.id.delete);
		bn = (Button)findViewById(R.id.bn);
		
		// Each watcher checks both fields, so an edit to either one updates the button.
		isValidate(ed_name);
		isValidate(ed_card);
		
		// The flag is compared with "1", the same value doSomethings stores after a successful
		// submission.
		if(app.getUserBean().getIsCard().equals("1")){
			ed_name.setText(app.getUserBean().getName());
			// The card is shown only as the two BaseTool-cut pieces joined directly, never the
			// full stored value.
			ed_card.setText(BaseTool.getBeforeStr(app.getUserBean().getIdCard(),3) +
					BaseTool.getLastStr(app.getUserBean().getIdCard(), 4));
			ed_name.setFocusable(false);
			ed_name.setFocusableInTouchMode(false);
			ed_card.setFocusable(false);
			ed_card.setFocusableInTouchMode(false);
			// With the button gone, a verified user cannot resubmit from this screen.
			bn.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * 当输入框文字改变的时候判断按钮是否需要加载点击事件
	 * 
	 * @param editText
	 */
	private void isValidate(EditText editText) {		
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) { 
				if(TextUtils.isEmpty(ed_name.getText().toString().toString()) || 
						TextUtils.isEmpty(ed_card.getText().toString().toString())){
					// Removing the listener, not just the restyle, is what stops an incomplete
					// form from being sent.
					bn.setOnClickListener(null);
					bn.setBackgroundResource(R.drawable.un_button_bk);
				}else{
					bn.setOnClickListener(RealNameActivity.this);
					bn.setBackgroundResource(R.drawable.button_bk);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		// bn is the only view given this listener, so this check passes for every click it
		// receives.
		if(v.getId() == bn.getId()){
			sendHttp();
		}
	}
	
	/**
	 * 请求身份认证的相关服务
	 */
	private void sendHttp() {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token", app.getToken());
		builder.add("realName", ed_name.getText().toString().trim());
		builder.add("idCard", ed_card.getText().toString().trim());
		
		HttpTool.sendHttp(this, 0, G.address+G.authentication, builder, this);
	}
	
	/**
	 * 服务请求成功的返回
	 */
	@Override
	public void onSuccess(int sign, String result) {
		// sign echoes the 0 given to HttpTool.sendHttp, so every success routed here posts what=0.
		if (sign == 0) {
			// 通知界面跳转到认证成功页
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 出现网络错误时的处理
	 */
	@Override
	public void onFailure() {
	}
	
	@Override
	public void doSomethings(Message msg) {
		super.doSomethings(msg);
		if(msg.what == 0){
			Bundle b = new Bundle();
			b.putString("name", ed_name.getText().toString().trim());
			b.putString("card", ed_card.getText().toString().trim());
			setIntent(RealNameSuccessActivity.class, b);
			// The local flag changes only on success, so a later visit to this screen shows the
			// locked, prefilled form.
			app.getUserBean().setIsCard("1");
			this.finish();
		}
	}
}
