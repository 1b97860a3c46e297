/*
 * Covers buying wallet products: a fixed-term purchase that lowers the balance, a refusal when the
 * user has no pay password, and a short balance that leads to a recharge and then a purchase that
 * succeeds. finance() reaches the product lists from row 1 of the hub. buy() fills in the amount
 * and pay password and taps submit. Each screen is built from the intent the previous one started.
 * Before each purchase the test waits for the pay-password flag, "1" or "0", and balances are
 * checked on a fresh hub.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.row;
import static com.sytalix.finance.WalletTestSupport.rows;
import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.mine.BuySuccessActivity;
import com.sytalix.finance.mine.FinanceSelectActivity;
import com.sytalix.finance.mine.active.ActiveFianceActivity;
import com.sytalix.finance.mine.bank.UnionPayLimitActivity;
import com.sytalix.finance.mine.fix.FixFianceActivity;
import com.sytalix.finance.mine.fix.FixFianceDetialActivity;
import com.sytalix.finance.mine.recharge.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletFinanceTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    /** From the hub's finance entry, the flexible (bnActive) or the fixed-term (bnFix) products. */
    private static Intent finance(MainActivity main, int button) {
        // Opens the finance selection from row 1 of the hub, then taps the chosen button; the
        // intent that button starts is returned.
        FinanceSelectActivity select = Robolectric.buildActivity(FinanceSelectActivity.class, tapRow(main, 1)).setup().get();
        select.findViewById(button).performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    private static void buy(Activity product, String money, String payPassword) {
        ((EditText) product.findViewById(R.id.ed_money)).setText(money);
        ((EditText) product.findViewById(R.id.ed_pay_pwd)).setText(payPassword);
        // Submits the purchase with whatever amount and pay password were just typed in.
        product.findViewById(R.id.bn).performClick();
    }

    @Test
    public void buyingAFixedTermProductLowersTheBalance() throws Exception {
        MainActivity main = WalletTestSupport.hub("10001");
        FixFianceActivity products = Robolectric.buildActivity(FixFianceActivity.class, finance(main, R.id.bnFix)).setup().get();
        // Five products are expected once the list loads.
        WalletTestSupport.waitFor(() -> rows(products) == 5);
        View first = row(products, 0);
        assertEquals("稳盈90天", text(first, R.id.title));
        assertEquals("5.20%", text(first, R.id.rato));
        assertEquals("90天", text(first, R.id.day));
        assertEquals("64%", text(first, R.id.p_rato));
        // The fifth product shows 停售 where the others show a sold percentage.
        assertEquals("停售", text(row(products, 4), R.id.p_rato));

        Intent open = tapRow(products, 0);
        FixFianceDetialActivity product = Robolectric.buildActivity(FixFianceDetialActivity.class, open).setup().get();
        // The remaining amount and the balance load separately, so the wait covers both before
        // buying.
        WalletTestSupport.waitFor(() -> text(product, R.id.remain).equals("72000.00 CNY")
                && text(product, R.id.balance).equals("可用余额：1280.50元，"));
        WalletTestSupport.awaitPayPasswordFlag("1");
        buy(product, "1000", "123456");
        // peek leaves the intent in place, so it can still be taken below to build the success
        // screen.
        WalletTestSupport.waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);

        BuySuccessActivity done = Robolectric.buildActivity(BuySuccessActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        assertEquals("稳盈90天", text(done, R.id.name));
        assertEquals(3, rows(done));
        assertEquals("1000 CNY", text(row(done, 0), R.id.money));
        // Consistent with 1000 × 5.20% × 90 / 365 ≈ 12.82, the rate and term of the product
        // bought.
        assertEquals("Expected return 12.82 CNY", text(row(done, 2), R.id.money));

        // A fresh hub reloads the balance: 1280.50 − 1000 = 280.50.
        MainActivity after = WalletTestSupport.hub("10001");
        WalletTestSupport.waitFor(() -> text(after, R.id.balance_money).equals("280.50"));
        assertEquals("280.50", text(after, R.id.balance_money));
    }

    @Test
    public void withoutAPayPasswordNothingIsBought() throws Exception {
        // User 10003 is the one waited on for flag "0", with no pay password set.
        MainActivity main = WalletTestSupport.hub("10003");
        ActiveFianceActivity product = Robolectric.buildActivity(ActiveFianceActivity.class, finance(main, R.id.bnActive)).setup().get();
        WalletTestSupport.waitFor(() -> text(product, R.id.name).equals("活期宝"));
        WalletTestSupport.awaitPayPasswordFlag("0");
        buy(product, "50", "123456");
        WalletTestSupport.waitFor(() -> "Please set a pay password first".equals(ShadowToast.getTextOfLatestToast()));
        // No success screen is started, and the balance on a fresh hub stays at 86.00.
        assertNull(shadowOf(product).getNextStartedActivity());
        assertEquals("86.00", text(WalletTestSupport.hub("10003"), R.id.balance_money));
    }

    @Test
    public void aShortBalanceLeadsToARechargeThatRaisesIt() throws Exception {
        MainActivity main = WalletTestSupport.hub("10001");
        ActiveFianceActivity product = Robolectric.buildActivity(ActiveFianceActivity.class, finance(main, R.id.bnActive)).setup().get();
        WalletTestSupport.waitFor(() -> text(product, R.id.hold).equals("You hold: 2000.00 CNY")
                && text(product, R.id.balance).equals("可用余额：1280.50元，"));
        WalletTestSupport.awaitPayPasswordFlag("1");
        // 2000 is more than the 1280.50 available, so the purchase cannot go through as it stands.
        buy(product, "2000", "123456");

        // 余额不足: the dialog offers the recharge screen with the balance.
        WalletTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.finance_dialog_ok) != null);
        // The wait above also requires the OK button, so it passes only once the latest dialog is
        // one that has that button, not just any dialog that is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，请充值", text(dialog.getWindow().getDecorView(), R.id.finance_dialog_msg));
        dialog.findViewById(R.id.finance_dialog_ok).performClick();
        Intent open = shadowOf(product).getNextStartedActivity();
        // The recharge screen receives the current balance as the money extra.
        assertEquals("1280.50", open.getStringExtra("money"));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, open).setup().get();
        assertEquals("Balance: 1280.50 CNY", text(recharge, R.id.balance));
        // Three payment options load: the bound card at position 0 and online UnionPay at position
        // 2.
        WalletTestSupport.waitFor(() -> rows(recharge) == 3);
        assertEquals("中国农业银行(尾号6688)", text(row(recharge, 0), R.id.name));
        View unionPay = row(recharge, 2);
        assertEquals("银联在线支付", text(unionPay, R.id.name));
        // Tapping the lower part of the UnionPay row opens its limits screen.
        unionPay.findViewById(R.id.content_bottom).performClick();
        UnionPayLimitActivity limits = Robolectric.buildActivity(UnionPayLimitActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        WalletTestSupport.waitFor(() -> rows(limits) == 3);
        assertEquals("5000 CNY a payment, 20000 a day, 50000 a month", text(row(limits, 1), R.id.content));

        ((EditText) recharge.findViewById(R.id.ed_money)).setText("1000");
        // Tops up 1000 and waits for the recharge screen to finish.
        recharge.findViewById(R.id.bn).performClick();
        WalletTestSupport.waitFor(recharge::isFinishing);
        assertEquals("Topped up", ShadowToast.getTextOfLatestToast());

        // The product screen hears of it and shows the new balance; the purchase now goes through.
        WalletTestSupport.waitFor(() -> text(product, R.id.balance).equals("可用余额：2280.50元，"));
        // Now 2280.50 covers 2000, so the same purchase starts the success screen.
        buy(product, "2000", "123456");
        WalletTestSupport.waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
        assertEquals(BuySuccessActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // 2280.50 − 2000 = 280.50 on a fresh hub.
        assertEquals("280.50", text(WalletTestSupport.hub("10001"), R.id.balance_money));
    }
}
