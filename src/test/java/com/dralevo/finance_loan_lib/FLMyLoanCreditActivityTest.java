/*
 * Drives the credit-lines page as a user reaches it from the loan home and checks what its rows
 * and service link show. The test starts from the server reset in freshServer, signs in as
 * employee 10001, taps the home's credit card and opens the activity from the intent the home
 * started. It then waits on the main looper until the adapter holds both lines before it reads any
 * row.
 */
package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.row;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.text;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLMyLoanCreditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My credit lines, from the credit card of the loan home: LU1's two lines (salary credit 100,000 with 15,000 owed;
 * supplier credit 50,000, a shared line) and the service line, which opens the dialer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLMyLoanCreditActivityTest {

    @Before
    public void freshServer() {
        // Runs before every test, so repayments or passwords changed by an earlier test cannot
        // alter the amounts asserted here.
        LoanPages.freshServer();
    }

    @Test
    public void showsTheCreditLinesAndDialsTheServiceLine() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.layLoanCredit);
        FLMyLoanCreditActivity page = open(FLMyLoanCreditActivity.class, nextStarted(home, FLMyLoanCreditActivity.class)).get();
        ListView list = page.findViewById(R.id.lv_credit);
        // The list fills only after an asynchronous answer, so reading rows before the count
        // reaches 2 would find an empty adapter.
        waitUntil(() -> list.getAdapter().getCount() == 2);

        View salary = row(list, 0);
        assertEquals("Salary credit", text(salary, R.id.tv_product_name));
        assertEquals("North Harbour Holdings", text(salary, R.id.tv_company));
        // The available figure agrees with the total less what is borrowed: 100,000.00 less
        // 15,000.00 gives 85,000.00, shown with grouping and two decimals.
        assertEquals("85,000.00", text(salary, R.id.tv_can_borrow));
        assertEquals("100,000.00", text(salary, R.id.tv_all_money));
        assertEquals("15,000.00", text(salary, R.id.tv_has_borrow));
        // The share tag is hidden on this unshared line and visible on the supplier line below, so
        // its visibility follows whether the line is shared.
        assertEquals(View.GONE, salary.findViewById(R.id.tv_share_amount).getVisibility());
        View supplier = row(list, 1);
        assertEquals("Supplier credit", text(supplier, R.id.tv_product_name));
        assertEquals("50,000.00", text(supplier, R.id.tv_can_borrow));
        assertEquals(View.VISIBLE, supplier.findViewById(R.id.tv_share_amount).getVisibility());

        // Tapping the phone text must start a dial intent, not place a call;
        // getNextStartedActivity also takes that intent off the shadow's queue.
        tap(supplier.findViewById(R.id.tv_phone));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is a tel: URI, so the dialer opens with the service number already filled in.
        assertEquals("tel:010-88000100", dial.getDataString());
    }
}
