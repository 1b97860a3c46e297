/*
 * Builds the purchase receipt from the extras in result, with no request of its own. The "result"
 * extra is the purchase answer as JSON text; the product name and three steps are read from it.
 * Each step is a map made by step() and drawn by BuySuccessAdapter. The only action is the button,
 * which closes the screen.
 */
package com.sytalix.finance.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.BuySuccessAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买成功 (after G.invest): the product and the steps of the purchase, the first one done: bought,
 * interest from, income or money back. Extras: type ("live" or "fix"), money, result (the answer).
 */
public class BuySuccessActivity extends BaseActivity {

    TextView name;
    ListView listView;
    Button bn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_buy_success);
        findView();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_buy_success);
        String answer = result.getString("result");
        // Any type other than "live", including a missing one, takes the fixed-term texts.
        boolean live = "live".equals(result.getString("type"));
        name = (TextView) findViewById(R.id.name);
        name.setText(GsonTool.getValue(answer, "showName"));

        List<Map<String, String>> steps = new ArrayList<>();
        // The first step shows the "money" extra in the yuan format, with investTime as its time,
        // and is the only step given im "0".
        steps.add(step(getString(live ? R.string.finance_buy_live_bought : R.string.finance_buy_bought),
                getString(R.string.finance_yuan, result.getString("money")), GsonTool.getValue(answer, "investTime"), "0"));
        // The interest step has no amount, so its money text is empty.
        steps.add(step(getString(R.string.finance_buy_interest), "", GsonTool.getValue(answer, "startInterestTime"), "1"));
        // For a live product the third step is income, otherwise it is money back. Both forms show
        // expectedIncome and expectTime from the answer.
        steps.add(step(getString(live ? R.string.finance_buy_income : R.string.finance_buy_back),
                getString(R.string.finance_buy_expected, GsonTool.getValue(answer, "expectedIncome")),
                GsonTool.getValue(answer, "expectTime"), "1"));
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new BuySuccessAdapter(this, steps));

        bn = (Button) findViewById(R.id.bn);
        bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen returns to the one below it on the stack.
                finish();
            }
        });
    }

    /**
     * Builds one step map with the keys name, money, content and im that the adapter reads; every
     * value is a String, so an empty amount is passed as "".
     */
    private static Map<String, String> step(String name, String money, String content, String im) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("money", money);
        map.put("content", content);
        map.put("im", im);
        return map;
    }
}
