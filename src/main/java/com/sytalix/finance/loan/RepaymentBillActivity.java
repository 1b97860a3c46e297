package com.sytalix.finance.loan;

import android.os.Bundle;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.view.TitleView;

/**
 * 还款记录 (opened by AssetActivity): a minimal screen (its title only) so that the wallet
 * compiles; the wallet's other-screens job completes it.
 */
public class RepaymentBillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TitleView(this);
        titleView.setTitle(R.string.activity_repayment_bill);
        setContentView(titleView);
    }
}
