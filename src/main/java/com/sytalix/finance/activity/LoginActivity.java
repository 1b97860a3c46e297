package com.sytalix.finance.activity;

import android.os.Bundle;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.view.TitleView;

/**
 * 钱包登录 (opened by BaseActivity.setLoginIntent): a minimal screen (its title only) so that the wallet
 * compiles; the wallet's other-screens job completes it.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TitleView(this);
        titleView.setTitle(R.string.activity_login);
        setContentView(titleView);
    }
}
