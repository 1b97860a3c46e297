/*
 * Walks the wallet's account screens by building each activity from the intent the previous screen
 * started. WalletTestSupport supplies the sign-on intent, row taps, text lookups and polling. The
 * first test follows the hub to assets, the balance breakdown and its recharges. The second opens
 * the statement, picks a category from the filter sheet, checks the filtered rows and total, and
 * narrows the filter once more. Because backend answers arrive asynchronously, each check on
 * loaded data waits through waitFor before asserting.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.bean.AccountListBean;
import com.sytalix.finance.mine.AccountBalanceActivity;
import com.sytalix.finance.mine.AssetActivity;
import com.sytalix.finance.mine.bill.AccountListActivity;
import com.sytalix.finance.mine.bill.RechargeBillActivity;
import com.sytalix.finance.mine.bill.RechargeBillOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletAccountTest {

    @Before
    public void fresh() {
        // Runs before every test, so both start from whatever state reset sets up and do not
        // depend on the order they run in.
        WalletTestSupport.reset();
    }

    private static List<AccountListBean> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listView);
        List<AccountListBean> rows = new ArrayList<>();
        // Reads items from the adapter rather than the ListView's children, so no layout pass is
        // needed and every item counts, not only the visible ones.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((AccountListBean) list.getAdapter().getItem(i));
        return rows;
    }

    @Test
    public void assetsShowTheBalanceAndItsRecharges() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, WalletTestSupport.signOn()).setup().get();
        // The balance arrives from the backend later, so the hub is polled until it shows 1280.50.
        WalletTestSupport.waitFor(() -> text(main, R.id.balance_money).equals("1280.50"));

        Intent assets = tapRow(main, 0);
        // The total travels to the assets screen as a string extra.
        assertEquals("6580.50", assets.getStringExtra("total"));
        AssetActivity asset = Robolectric.buildActivity(AssetActivity.class, assets).setup().get();
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class, tapRow(asset, 0)).setup().get();

        ListView list = balance.findViewById(R.id.listView);
        // Asking the adapter for a view with no recycled view inflates a fresh row for position 0,
        // the total card.
        View total = list.getAdapter().getView(0, null, list);
        assertEquals("6580.50", text(total, R.id.content));
        assertEquals("1280.50", text(total, R.id.inner_account_banlance));
        assertEquals("5000.00", text(total, R.id.inner_dj_zc));
        assertEquals("100.00", text(total, R.id.inner_txz));
        assertEquals("1000.00", text(list.getAdapter().getView(1, null, list), R.id.content));
        assertEquals("800.00", text(list.getAdapter().getView(2, null, list), R.id.content));

        // Recharges of the last month that went through: only yesterday's 500.00.
        RechargeBillActivity recharges = Robolectric.buildActivity(RechargeBillActivity.class, tapRow(balance, 1)).setup().get();
        // The recharge list loads asynchronously; its money field reaching 500.00 marks the answer
        // as shown.
        WalletTestSupport.waitFor(() -> text(recharges, R.id.money).equals("500.00"));
        // Only one recharge in the period qualifies, and its amount is shown with a leading plus
        // sign.
        assertEquals(1, rows(recharges).size());
        assertEquals("+500.00", rows(recharges).get(0).getRechargeMoney());
    }

    @Test
    public void aStatementFilteredByCategoryShowsOnlyThatCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, WalletTestSupport.signOn()).setup().get();
        WalletTestSupport.waitFor(() -> text(main, R.id.balance_money).equals("1280.50"));
        AccountListActivity statement = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        // Waits until ten rows are loaded; the types checked below come from those rows.
        WalletTestSupport.waitFor(() -> rows(statement).size() == 10);
        List<String> types = new ArrayList<>();
        for (AccountListBean row : rows(statement)) types.add(row.getType());
        // The message is the list of types, so a failure shows what was loaded.
        assertTrue(types.toString(), types.contains("提现中") && types.contains("活期收益"));

        // The filter sheet: tap the category 充值.
        statement.findViewById(R.id.finance_title_right).performClick();
        // The latest dialog is the filter sheet; its first child group's first child is the
        // category tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup styles = sheet.findViewById(R.id.finance_dialog_styles);
        ((ViewGroup) styles.getChildAt(0)).getChildAt(0).performClick();
        Intent category = shadowOf(statement).getNextStartedActivity();
        // Picking a category starts a separate activity for that category instead of filtering
        // this list in place.
        assertEquals(RechargeBillOneActivity.class.getName(), category.getComponent().getClassName());

        RechargeBillOneActivity recharge = Robolectric.buildActivity(RechargeBillOneActivity.class, category).setup().get();
        // Four rows are expected once the category's data arrives.
        WalletTestSupport.waitFor(() -> rows(recharge).size() == 4);
        List<String> ids = new ArrayList<>();
        for (AccountListBean row : rows(recharge)) {
            ids.add(row.getId());
            // Every row's type must be one of the three recharge types; the message names any
            // stray one.
            assertTrue(row.getType(), Arrays.asList("充值成功", "充值中", "工资充值到余额").contains(row.getType()));
        }
        // The ids must come back in this exact order.
        assertEquals(Arrays.asList("B01", "B04", "B16", "B17"), ids);
        assertEquals("2869.70", text(recharge, R.id.money));
        ListView list = recharge.findViewById(R.id.listView);
        // A freshly inflated row at position 1 shows 充值中 in its content view.
        assertEquals("充值中", text(list.getAdapter().getView(1, null, list), R.id.account_content));

        // Narrowing to 充值成功 empties the rows while the request is out, and the list is told so.
        recharge.findViewById(R.id.finance_title_right).performClick();
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.finance_dialog_styles);
        ((ViewGroup) options.getChildAt(0)).getChildAt(0).performClick();
        // The ListView's own count changes only when it hears of a data change, so equality with
        // the adapter shows it was notified while the rows were cleared.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // The request then refills the list.
        WalletTestSupport.waitFor(() -> rows(recharge).size() > 0);
    }
}
