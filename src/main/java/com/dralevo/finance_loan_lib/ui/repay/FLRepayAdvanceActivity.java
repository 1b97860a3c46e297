/*
 * Hosts three tab labels above one content area. Selecting a tab highlights it, greys the others
 * and replaces the content with a newly built fragment for that tab. The first tab is selected
 * when the page opens.
 */
package com.dralevo.finance_loan_lib.ui.repay;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.share.com.base.BaseActivity;

import com.dralevo.finance_loan_lib.R;

/**
 * Repaying, in three tabs: principal in advance and interest (FLRepayAdvanceFragment) and overdue fees
 * (FLRepayOverdueFragment). Each tab reloads what is owed whenever it shows, so a payment shows on return.
 */
public class FLRepayAdvanceActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {

    private TextView[] tabs;

    @Override
    protected int setViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View.inflate(this, R.layout.activity_flrepay_advance_layout, mParentPageBinding.baseContainer);
        mParentPageBinding.commonHeaderContainer.back(this);
        mParentPageBinding.commonHeaderContainer.getTv_title().setText(R.string.loan_repay);
        // The array order fixes the indexes selectTab uses: principal 0, interest 1, overdue 2.
        tabs = new TextView[]{findViewById(R.id.tv_tab_capital), findViewById(R.id.tv_tab_interest), findViewById(R.id.tv_tab_overdue)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Tapping the tab that is already selected does nothing, so its fragment is not
            // rebuilt and reloaded.
            if (v == tabs[i] && !tabs[i].isSelected()) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.loan_blue : R.color.gray_333));
        }
        // Index 0 builds newInstance(true), index 1 builds newInstance(false) and index 2 the
        // overdue fragment; replace drops the previous tab's fragment.
        Fragment fragment = index == 2 ? new FLRepayOverdueFragment() : FLRepayAdvanceFragment.newInstance(index == 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
