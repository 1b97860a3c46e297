/*
 * Signs employee 10001 on and opens the asset screen from the hub's first row. From the asset
 * screen's rows 3, 4 and 5 it opens the credit, loan record and repayment bill screens, each built
 * from the intent that tapRow catches. Every check first waits for the list to reach its row
 * count, since the lists fill only once the server's answers are handled on the main looper.
 * Tapping a bill shows the repayment plan in a dialog, not on a new screen.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.row;
import static com.sytalix.finance.WalletTestSupport.rows;
import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.sytalix.finance.loan.CreditLoanActivity;
import com.sytalix.finance.loan.LoanRecordActivity;
import com.sytalix.finance.loan.RepaymentBillActivity;
import com.sytalix.finance.mine.AssetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletLoanTest {

    /**
     * Restarts Backend and clears the wallet's login flag, token, user and login_state, so no
     * session carries over from another test.
     */
    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    @Test
    public void creditLoansAndTheRepaymentPlan() throws Exception {
        AssetActivity assets = Robolectric.buildActivity(AssetActivity.class, tapRow(WalletTestSupport.hub("10001"), 0)).setup().get();

        CreditLoanActivity credit = Robolectric.buildActivity(CreditLoanActivity.class, tapRow(assets, 3)).setup().get();
        WalletTestSupport.waitFor(() -> rows(credit) == 1);
        // row builds the view afresh through the adapter, so it shows what the adapter binds, not
        // a drawn child.
        View line = row(credit, 0);
        assertEquals("North Harbour Holdings", text(line, R.id.name));
        assertEquals("20000.00", text(line, R.id.money));
        // In use: what the two loans still owe (2000.00 and half of 2700.00).
        assertEquals("3350.00", text(line, R.id.use));
        // Remaining credit is the line less what is in use: 20000.00 - 3350.00 = 16650.00.
        assertEquals("16650.00", text(line, R.id.remain));

        LoanRecordActivity loans = Robolectric.buildActivity(LoanRecordActivity.class, tapRow(assets, 4)).setup().get();
        WalletTestSupport.waitFor(() -> rows(loans) == 2);
        assertEquals("员工信用贷", text(row(loans, 0), R.id.name));
        assertEquals("2000.00", text(row(loans, 0), R.id.money));
        assertEquals("6个月", text(row(loans, 0), R.id.time));
        assertEquals("员工消费贷", text(row(loans, 1), R.id.name));

        RepaymentBillActivity bills = Robolectric.buildActivity(RepaymentBillActivity.class, tapRow(assets, 5)).setup().get();
        WalletTestSupport.waitFor(() -> rows(bills) == 2);
        View older = row(bills, 1);
        assertEquals("员工消费贷", text(older, R.id.name));
        assertEquals("还款中", text(older, R.id.type));
        assertEquals("Interest repaid 33.75 CNY, still due 13.50 CNY", text(older, R.id.interest));

        // This row opens no screen: the plan shows as an alert dialog, and ShadowAlertDialog
        // returns it as the latest one.
        tapRow(bills, 1);
        AlertDialog plan = ShadowAlertDialog.getLatestAlertDialog();
        ListView parts = plan.getListView();
        assertEquals(6, parts.getAdapter().getCount());
        String fourth = parts.getAdapter().getItem(3).toString();
        // Only the start and end of the fourth entry (index 3) are fixed, so any text between "on
        // " and the colon passes; six parts of 450.00 principal make up the 2700.00 loan.
        assertTrue(fourth, fourth.startsWith("Part 4/6 on ") && fourth.endsWith(": principal 450.00 CNY, interest 6.75 CNY"));
    }
}
