/*
 * Offers a choice between current and fixed-term finance, showing each total from the inherited
 * result with a 元 suffix.
 */
package com.sytalix.finance.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.mine.active.ActiveFianceActivity;
import com.sytalix.finance.mine.fix.FixFianceActivity;
import com.sytalix.finance.view.TitleView;

/**
 * 理财
 */
public class FinanceSelectActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout bnActive,bnFix;
    TextView activeTxt,fixTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_finance_select);
        findView();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_finance_select);
        bnActive = (RelativeLayout) findViewById(R.id.bnActive);
        bnFix = (RelativeLayout) findViewById(R.id.bnFix);
        activeTxt = (TextView) findViewById(R.id.activeTxt);
        fixTxt = (TextView) findViewById(R.id.fixTxt);
        activeTxt.setText(result.getString("totalLiveMoney")+"元");
        fixTxt.setText(result.getString("totalFixMoney")+"元");
        bnFix.setOnClickListener(this);
        bnActive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       int id = v.getId();
        // Compares against the ids of the two views found in findView; each button passes its
        // target class to setIntent with no extras.
        if(id==bnActive.getId()){
            //活期理财
            setIntent(ActiveFianceActivity.class, null);
        }
        if(id==bnFix.getId()){
            //定期理财
            setIntent(FixFianceActivity.class, null);
        }
        // finish runs after any click on this screen's listeners, so the screen closes once a
        // choice is made and back from the chosen screen does not return here.
        finish();
    }
}
