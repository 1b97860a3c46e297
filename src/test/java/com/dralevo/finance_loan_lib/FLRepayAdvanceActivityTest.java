/*
 * Walks three repayment paths from the loan home: early principal from the wallet, overdue fees by
 * bank card through a web page, and a refused wrong password. The helpers are called in one order:
 * openRepay opens the repay page and waits for its tab amount, chooseAndGoOn selects the single
 * loan and opens the payment page, and amount forces the tab to reload so that it reads the
 * balance after a payment. The server is reset before each test, so each test starts from the same
 * 15,000.00 principal and 45.00 overdue amounts.
 */
package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.enterPayPassword;
import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.tapRow;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.databinding.FragmentOverdueBinding;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.h5.FLWebViewActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayAdvanceActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayAdvanceOverdueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import app.share.com.base.BaseFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repaying, from the home's "repay": LU1's loan LR1 owes 15,000 principal, 135 interest and 45 overdue fees. Principal
 * paid early from the wallet lowers what is owed at once; overdue fees paid with the CCB card go through the bank's page,
 * and are paid when the user confirms there; a wrong trade password pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLRepayAdvanceActivityTest {

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    /** The repay page from the home, once its tab shows what is owed. */
    private static ActivityController<FLRepayAdvanceActivity> openRepay(FLMainActivity home) {
        tap(home.mPageBinding.tvRepayMoney);
        ActivityController<FLRepayAdvanceActivity> repay = open(FLRepayAdvanceActivity.class, nextStarted(home, FLRepayAdvanceActivity.class));
        // The tab is a fragment attached after the activity starts, and its amount arrives
        // asynchronously, so the wait covers both the binding and non-empty text.
        waitUntil(() -> tab(repay.get()) != null && tab(repay.get()).tvAmount.getText().length() > 0);
        return repay;
    }

    /** The page of the tab shown. */
    @SuppressWarnings("unchecked")
    private static FragmentOverdueBinding tab(FLRepayAdvanceActivity repay) {
        // The shown tab is whichever fragment occupies fl_content at this moment; switching tabs
        // replaces it, so the binding is looked up afresh on every call.
        BaseFragment<FragmentOverdueBinding> fragment =
                (BaseFragment<FragmentOverdueBinding>) repay.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Returns null while no fragment is attached or its view is not yet inflated, so waitUntil
        // can poll this without throwing.
        return fragment == null || fragment.mPageBinding == null ? null : fragment.mPageBinding;
    }

    /** Chooses the tab's only loan and goes on to pay. */
    private static FLRepayAdvanceOverdueActivity chooseAndGoOn(FLRepayAdvanceActivity repay, String inputMaxMoney) {
        // Row 0 is the tab's only loan, LR1, which the payment intent below must carry as a
        // one-element list.
        tapRow(tab(repay).listview, 0);
        tap(tab(repay).tvCommit);
        Intent toPay = nextStarted(repay, FLRepayAdvanceOverdueActivity.class);
        // The maximum travels as a plain decimal string without grouping, for example 15000.00 for
        // the 15,000.00 shown on the tab.
        assertEquals(inputMaxMoney, toPay.getStringExtra("inputMaxMoney"));
        assertEquals(Collections.singletonList("LR1"), toPay.getSerializableExtra("loanRecordIdList"));
        FLRepayAdvanceOverdueActivity pay = open(FLRepayAdvanceOverdueActivity.class, toPay).get();
        LinearLayout ways = pay.findViewById(R.id.lay_ways);
        // The payment ways are added as child views after loading; the tests take child 0 as the
        // wallet and child 1 as the bank card.
        waitUntil(() -> ways.getChildCount() == 2);
        return pay;
    }

    /** What the tab shows as owed after the page was left and shown again (it reloads then). */
    private static String amount(ActivityController<FLRepayAdvanceActivity> repay) {
        // Clearing the text first means the wait below can only succeed on a freshly loaded value,
        // never on the stale one still on screen.
        tab(repay.get()).tvAmount.setText("");
        // Pausing and resuming the activity makes the tab load the amount again.
        repay.pause().resume();
        waitUntil(() -> tab(repay.get()).tvAmount.getText().length() > 0);
        return tab(repay.get()).tvAmount.getText().toString();
    }

    @Test
    public void repaysPrincipalFromTheWallet() {
        FLMainActivity home = LoanPages.openHome("10001");
        ActivityController<FLRepayAdvanceActivity> repay = openRepay(home);
        assertEquals("15,000.00", tab(repay.get()).tvAmount.getText().toString());
        // The tab showed 15,000.00, so the payment page must receive 15000.00 as its maximum.
        FLRepayAdvanceOverdueActivity pay = chooseAndGoOn(repay.get(), "15000.00");
        assertEquals("Up to 15,000.00 yuan", ((TextView) pay.findViewById(R.id.tv_max)).getText().toString());
        assertEquals("Wallet balance", ((TextView) ((LinearLayout) pay.findViewById(R.id.lay_ways)).getChildAt(0)).getText().toString());

        ((EditText) pay.findViewById(R.id.et_money)).setText("1000");
        tap(pay.findViewById(R.id.tv_commit));
        enterPayPassword("123456");
        // The payment page finishes itself once the server accepts the payment.
        waitUntil(pay::isFinishing);
        assertEquals("Repaid", ShadowToast.getTextOfLatestToast());
        assertEquals("14,000.00", amount(repay));
    }

    @Test
    public void paysOverdueFeesOnTheBankPage() throws IOException {
        FLMainActivity home = LoanPages.openHome("10001");
        ActivityController<FLRepayAdvanceActivity> repay = openRepay(home);
        // Switching to the overdue tab replaces the fragment; the wait checks for exactly 45.00 so
        // that the principal tab's old value is not taken for the new one.
        tap(repay.get().findViewById(R.id.tv_tab_overdue));
        waitUntil(() -> tab(repay.get()) != null && "45.00".equals(tab(repay.get()).tvAmount.getText().toString()));
        FLRepayAdvanceOverdueActivity pay = chooseAndGoOn(repay.get(), "45.00");
        LinearLayout ways = pay.findViewById(R.id.lay_ways);
        assertEquals("China Construction Bank (ending 1234)", ((TextView) ways.getChildAt(1)).getText().toString());
        // Choosing the second way, the bank card, sends the payment to the bank's page instead of
        // paying it at once.
        tap(ways.getChildAt(1));
        tap(pay.findViewById(R.id.tv_commit));
        enterPayPassword("123456");

        Intent toBank = nextStarted(pay, FLWebViewActivity.class);
        // After the password is entered, the payment page hands off to the web view and finishes
        // itself.
        assertTrue(pay.isFinishing());
        String url = toBank.getStringExtra("url");
        // The assertion message is the url itself, so a mismatch shows what was actually built.
        assertTrue(url, url.startsWith("https://203.0.113.1:4455/bank/ccb/pay?TxCode="));
        FLWebViewActivity bank = open(FLWebViewActivity.class, toBank).get();
        assertEquals("China Construction Bank", bank.mParentPageBinding.commonHeaderContainer.getTv_title().getText().toString());
        // The web view must load exactly the url passed in the intent extra.
        assertEquals(url, shadowOf((android.webkit.WebView) bank.findViewById(R.id.web_view)).getLastLoadedUrl());
        // nothing is paid before the user confirms on the bank's page
        assertEquals("45.00", amount(repay));

        // the bank's page, as the web view shows it, and its Pay button (a form post of Data and Auth)
        OkHttpClient client = new OkHttpClient();
        // The page is fetched directly with OkHttp because the Robolectric web view does not
        // render it; the page must show the amount owed.
        try (Response page = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("Amount 45.00"));
        }
        Uri uri = Uri.parse(url);
        // Data and Auth are copied from the url's query into the form body, the same fields the
        // bank page's Pay button posts.
        FormBody form = new FormBody.Builder().add("Data", uri.getQueryParameter("Data")).add("Auth", uri.getQueryParameter("Auth")).build();
        try (Response paid = client.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            assertTrue(paid.body().string().contains("Payment done: 45.00"));
        }
        // Only after this post does the overdue balance fall, from 45.00 to 0.00.
        assertEquals("0.00", amount(repay));
    }

    @Test
    public void aWrongTradePasswordIsRefused() {
        FLMainActivity home = LoanPages.openHome("10001");
        ActivityController<FLRepayAdvanceActivity> repay = openRepay(home);
        FLRepayAdvanceOverdueActivity pay = chooseAndGoOn(repay.get(), "15000.00");
        ((EditText) pay.findViewById(R.id.et_money)).setText("1000");
        tap(pay.findViewById(R.id.tv_commit));
        // 111111 is not the password 123456 used in the other tests, so the server refuses the
        // payment.
        enterPayPassword("111111");
        // The refusal arrives asynchronously as a toast, so the test waits for that text before
        // checking anything else.
        waitUntil(() -> "Wrong trade password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong trade password", ShadowToast.getTextOfLatestToast());
        // The payment page stays open after a refusal so the user can try again.
        assertFalse(pay.isFinishing());
        // A refused payment changes nothing, so the balance is still the full 15,000.00.
        assertEquals("15,000.00", amount(repay));
    }
}
