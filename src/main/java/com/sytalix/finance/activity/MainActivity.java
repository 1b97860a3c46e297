/*
 * Shows the wallet home screen and routes the user to its sub-screens. onCreate binds the views
 * and the menu list once. Every onResume rebuilds the five menu rows and asks the server for the
 * balance. onSuccess keeps the whole answer in amounts, shows two of its values, and copies the
 * balance into the user bean. A tap then hands slices of amounts to the opened screen as string
 * extras, so what a screen receives depends on the last answer that arrived before the tap.
 */
package com.sytalix.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.adapter.MineAdapter;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;
import com.sytalix.finance.mine.AssetActivity;
import com.sytalix.finance.mine.FinanceSelectActivity;
import com.sytalix.finance.mine.bank.BankCardActivity;
import com.sytalix.finance.mine.message.MessageActivity;
import com.sytalix.finance.mine.realname.RealNameActivity;
import com.sytalix.finance.tools.GsonTool;
import com.sytalix.finance.tools.HttpTool;
import com.sytalix.finance.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 钱包首页: the signed-on user, total assets and available balance (G.balance, asked again each
 * time the screen shows), and the entries to the assets, finance, real-name, message and bank card screens.
 */
public class MainActivity extends BaseActivity implements HttpTool.HttpResult {

    TextView name;
    TextView total;
    TextView balance;
    ListView listView;
    /**
     * The adapter holds this same list object, so initListView refills it in place rather than
     * replacing it; a new list would leave the adapter showing the old rows.
     */
    List<Map<String, Object>> data;
    MineAdapter adapter;
    /**
     * The last answer of G.balance (JSON text); the amounts handed to the screens opened from here.
     */
    String amounts = "{}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_activity_main);
        findView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initListView();
        sendHttp();
    }

    private void findView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(R.string.activity_wallet);
        name = (TextView) findViewById(R.id.name);
        total = (TextView) findViewById(R.id.total_money);
        balance = (TextView) findViewById(R.id.balance_money);
        // The user bean is null until sign-on has filled it; in that case the name stays as the
        // layout sets it.
        if (app_2.getUserBean() != null) {
            name.setText(app_2.getUserBean().getRealName());
        }

        listView = (ListView) findViewById(R.id.listView);
        data = new ArrayList<>();
        adapter = new MineAdapter(this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The positions follow the order of the arrays in initListView: 0 assets, 1
                // finance, 2 real name, 3 messages, 4 bank cards. Reordering the rows there means
                // reordering these cases too.
                switch (position) {
                    case 0:
                        // Each key is read from amounts at the moment of the tap. Before the first
                        // answer arrives, amounts is the empty object "{}".
                        String[] keys = {"total", "balance", "frozenMoney", "rechargeTotal", "withdrawIng",
                                "financeMoney", "walletFinanceMoney", "withdrawSuccess"};
                        for (String key : keys) {
                            bundle.putString(key, GsonTool.getValue(amounts, key));
                        }
                        setIntent(AssetActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putString("totalLiveMoney", GsonTool.getValue(amounts, "totalLiveMoney"));
                        bundle.putString("totalFixMoney", GsonTool.getValue(amounts, "totalFixMoney"));
                        setIntent(FinanceSelectActivity.class, bundle);
                        break;
                    case 2:
                        setIntent(RealNameActivity.class, null);
                        break;
                    case 3:
                        setIntent(MessageActivity.class, null);
                        break;
                    case 4:
                        setIntent(BankCardActivity.class, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The entries; the real-name row notes whether the user is verified.
     */
    private void initListView() {
        // onResume runs on every return to this screen, so the list is cleared first; without
        // this, five more rows would be added on each resume.
        data.clear();
        // The user counts as verified only when isCard is exactly "1"; a null user bean counts as
        // unverified.
        boolean verified = app_2.getUserBean() != null && "1".equals(app_2.getUserBean().getIsCard());
        int[] ims = {R.mipmap.balance_icon, R.mipmap.regular_icon, R.mipmap.finance_real_name_icon, R.mipmap.finance_message_icon, R.mipmap.finance_bank_icon};
        int[] names = {R.string.finance_main_asset, R.string.finance_main_finance, R.string.activity_real_name, R.string.finance_main_message, R.string.activity_bank_card};
        // Only the real-name row, index 2, carries a note; the other rows get an empty string.
        String[] txts = {"", "", getString(verified ? R.string.finance_main_verified : R.string.finance_main_unverified), "", ""};
        for (int i = 0; i < ims.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("im", ims[i]);
            map.put("name", getString(names[i]));
            // Only index 1, the finance row, shows the thicker gap, which splits the first two
            // rows from the last three.
            map.put("line", i == 1 ? "1" : "0");
            // Every row gets "0", so this screen never shows a red dot.
            map.put("dot", "0");
            map.put("txt", txts[i]);
            data.add(map);
        }
        adapter.notifyDataSetChanged();
    }

    private void sendHttp() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", app_2.getToken());
        // Flag 0 is the only request this screen sends, so onSuccess does not check the flag.
        HttpTool.sendHttp(this, 0, G.address + G.balance, builder, this);
    }

    @Override
    public void onSuccess(int flag, String obj) {
        // The whole answer is stored so the click handler can pass on more keys than the two shown
        // here.
        amounts = obj;
        total.setText(GsonTool.getValue(obj, "total"));
        balance.setText(GsonTool.getValue(obj, "balance"));
        if (app_2.getUserBean() != null) {
            // The balance is written back into the shared user bean so that other screens reading
            // that bean see the new amount.
            app_2.getUserBean().setBalance(GsonTool.getValue(obj, "balance"));
        }
    }

    @Override
    public void onFailure() {
    }
}
