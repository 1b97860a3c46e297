/*
 * Lists six asset entries and opens a matching screen for the one tapped. initListView fills the
 * rows from parallel arrays and keeps a list of target activity classes in the same order. On a
 * click, it passes the class at that position to setIntent, together with a bundle of eight
 * summary values copied from the inherited result.
 */
package com.sytalix.finance.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.MineAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.loan.CreditLoanActivity;
import com.sytalix.finance.loan.LoanRecordActivity;
import com.sytalix.finance.loan.RepaymentBillActivity;
import com.sytalix.finance.mine.active.ActiveFianceActivity;
import com.sytalix.finance.mine.fix.FixFianceActivity;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetActivity extends BaseActivity {

    ListView listView;

    List<Map<String, Object>> data;

    MineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_assert);
        findView();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_assert);

        listView = (ListView) findViewById(R.id.listView);
        initListView();
    }

    private void initListView() {
        data = new ArrayList<>();
        // The adapter is created with the still-empty list and attached to the ListView only after
        // the six rows are added below.
        adapter = new MineAdapter(this, data);

        // names, lines and ims are parallel arrays read by the same index; the loop bound is
        // ims.length, so the other two must be at least as long.
        String[] names = {"账户余额","活期理财","定期理财","信用额度","贷款记录","还款记录"};
        String[] lines = {"0","0","0","1","0","0"};
        int[] ims = {R.mipmap.balance_icon,R.mipmap.huoqi_icon_l,R.mipmap.regular_icon,R.mipmap.mine_icon_xinyong,R.mipmap.mine_icon_loan_record,R.mipmap.mine_icon_huankuan};
        for (int i = 0;i<ims.length;i++){
            Map<String, Object> map = new HashMap<>();
            map.put("im", ims[i]);
            map.put("name", names[i]);
            map.put("line", lines[i]);
            map.put("dot", "0");
            map.put("txt", "");
            data.add(map);
        }

        // The order must match the rows above, because the click handler looks up
        // activities.get(position): row 0 opens AccountBalanceActivity and row 5 opens
        // RepaymentBillActivity. A row without a class here would throw IndexOutOfBoundsException.
        final List<Class> activities = new ArrayList<>();
        activities.add(AccountBalanceActivity.class);
        activities.add(ActiveFianceActivity.class);
        activities.add(FixFianceActivity.class);
        activities.add(CreditLoanActivity.class);
        activities.add(LoanRecordActivity.class);
        activities.add(RepaymentBillActivity.class);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same eight values are sent whichever row is tapped.
                Bundle bundle = new Bundle();
                bundle.putString("total", result.getString("total"));
                bundle.putString("balance", result.getString("balance"));
                bundle.putString("frozenMoney", result.getString("frozenMoney"));
                bundle.putString("rechargeTotal", result.getString("rechargeTotal"));
                bundle.putString("withdrawIng", result.getString("withdrawIng"));
                bundle.putString("financeMoney", result.getString("financeMoney"));
                bundle.putString("walletFinanceMoney", result.getString("walletFinanceMoney"));
                bundle.putString("withdrawSuccess", result.getString("withdrawSuccess"));
                setIntent(activities.get(position), bundle);
            }
        });
    }

}
