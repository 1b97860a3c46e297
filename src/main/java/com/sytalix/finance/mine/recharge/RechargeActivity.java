package com.sytalix.finance.mine.recharge;

import android.os.Bundle;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.view.TitleView;

/**
 * 充值 (opened by HttpTool on state 100602): a minimal screen (its title only) so that the wallet
 * compiles; the wallet's other-screens job completes it.
 */
public class RechargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TitleView(this);
        titleView.setTitle(R.string.activity_recharge_money);
        setContentView(titleView);
    }
}
