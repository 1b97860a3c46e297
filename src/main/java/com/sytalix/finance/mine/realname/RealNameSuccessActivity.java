/*
 * Shows the verification result from the "name" and "card" entries of the inherited result. Each
 * is cut by BaseTool.getLastStr, with 1 passed for the name and 4 for the card.
 */
package com.sytalix.finance.mine.realname;

import android.os.Bundle;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.view.TitleView;

/**
 * 实名认证成功界面 
 */
public class RealNameSuccessActivity extends BaseActivity{

	TextView name;
	TextView card;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_real_name_success);
		
		findView();
	}
	
	private void findView(){
		titleView = (TitleView) findViewById(R.id.titleView);
		titleView.setTitle(R.string.activity_real_name);
		
		name = (TextView)findViewById(R.id.name);
		card = (TextView)findViewById(R.id.card);
		
		// These keys match the ones RealNameActivity puts in the bundle it passes to setIntent.
		name.setText(BaseTool.getLastStr(result.getString("name"), 1));
		card.setText(BaseTool.getLastStr(result.getString("card"), 4));
	}
}
