/*
 * Shows the account balance screen as a three-row list built from the summary values in the
 * inherited result. Tapping row 0 expands or collapses an inner section inside that row. Rows 1
 * and 2 pass a start/end pair from DateTool, plus the recharge or withdrawal bill class, to
 * setIntent. onCreate sets the layout and calls findView, which fills data through initListView
 * before the adapter is created.
 */
package com.sytalix.finance.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.AccountBalanceAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.mine.bill.RechargeBillActivity;
import com.sytalix.finance.mine.bill.WithdrawBillOneActivity;
import com.sytalix.finance.tools.DateTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//总账户余额
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener{

    ListView listView;
    List<Map<String, Object>> data;
    AccountBalanceAdapter adapter;
    /**
     * True while the inner part of row 0 is hidden. The first tap on row 0 shows it and sets this
     * to false, and the next tap hides it again and sets it back to true.
     */
    boolean is_show = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_account_balance);
        findView();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_account_balance);

        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        initListView();
        adapter = new AccountBalanceAdapter(this, data);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    // getChildAt indexes the child views currently on screen, not adapter
                    // positions; index 0 is row 0 while the list sits at its top.
                    LinearLayout item = (LinearLayout) listView.getChildAt(0);
                    LinearLayout inner = (LinearLayout) item.findViewById(R.id.ly_inner);
                   if(is_show){
                       inner.setVisibility(View.VISIBLE);
                       is_show = false;
                   }else{
                       inner.setVisibility(View.GONE);
                       is_show = true;
                   }


                }
                // Position 2 is the withdrawal row; start and end come from DateTool.getData with
                // offsets -1 and 0.
                if(position ==2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("start", DateTool.getData(-1));
                    bundle.putString("end", DateTool.getData(0));
                    setIntent(WithdrawBillOneActivity.class, bundle);
                }
                if(position ==1 ) {
                    Bundle bundle = new Bundle();
                    bundle.putString("start", DateTool.getData(-1));
                    bundle.putString("end", DateTool.getData(0));
                    // Only the recharge bundle adds flag=true; the withdrawal bundle carries just
                    // start and end.
                    bundle.putBoolean("flag", true);
                    setIntent(RechargeBillActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void initListView() {
        // The loop runs over im, so the three string arrays and content must each have at least
        // three entries. Index i ties icon, label and amount to the same row, and the click
        // handler's positions 0, 1 and 2 follow this order.
        int[] im = {R.mipmap.total_revenue_one_icon, R.mipmap.recharge_2_icon, R.mipmap.withdraw_2_icon};
        String[] name = getResources().getStringArray(R.array.balance_name);
        String[] line = getResources().getStringArray(R.array.balance_line);
        String[] arrow = getResources().getStringArray(R.array.balance_arrow);
        String [] content = {result.getString("total"),result.getString("rechargeTotal"),result.getString("withdrawSuccess")};
        for (int i = 0;i<im.length;i++){
            Map<String,Object> map = new HashMap<>();
            map.put("name", name[i]);
            map.put("im", im[i]);
            map.put("line", line[i]);
            map.put("arrow", arrow[i]);
            map.put("content", content[i]);
            // These four summary values are copied identically into every row, unlike the per-row
            // fields above; the key frozen holds result's financeMoney.
            map.put("zhye", result.getString("balance"));
            map.put("frozen", result.getString("financeMoney"));
            map.put("walletFinanceMoney", result.getString("walletFinanceMoney"));
            map.put("withdrawIng", result.getString("withdrawIng"));
            data.add(map);
        }

    }

}
