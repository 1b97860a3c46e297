package com.sytalix.finance.mine.fix;

import android.os.Bundle;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.view.TitleView;

/**
 * 定期理财 (opened by AssetActivity and FinanceSelectActivity): a minimal screen (its title only) so that the wallet
 * compiles; the wallet's other-screens job completes it.
 */
public class FixFianceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TitleView(this);
        titleView.setTitle(R.string.activity_fix_fiance);
        setContentView(titleView);
    }
}
