package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.enterPayPassword;
import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.text;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Borrowing: from the loan home's "borrow" (the blacklist check passes for LU1), the salary credit line's 3-month term
 * and 10,000 yuan show the expected plan (principal in three parts, a month's interest on what is owed each time);
 * the application goes with the trade password 123456 and holds 10,000 of the credit line while under review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLLoanActivityTest {

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    @Test
    public void appliesForALoanWithThePlanAndTheTradePassword() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.tvLoanMoney);
        Intent toLoan = nextStarted(home, FLLoanActivity.class);
        FLLoanActivity loan = open(FLLoanActivity.class, toLoan).get();
        LinearLayout credits = loan.findViewById(R.id.lay_credits);
        LinearLayout terms = loan.findViewById(R.id.lay_terms);
        LinearLayout cards = loan.findViewById(R.id.lay_cards);
        waitUntil(() -> credits.getChildCount() == 2 && terms.getChildCount() == 3 && cards.getChildCount() == 1);
        // the first credit line, its first term and the one signed card are chosen
        assertEquals("Salary credit　85,000.00 yuan left", ((TextView) credits.getChildAt(0)).getText().toString());
        assertTrue(credits.getChildAt(0).isSelected());
        assertEquals("3 months", ((TextView) terms.getChildAt(0)).getText().toString());
        assertTrue(terms.getChildAt(0).isSelected());
        assertEquals("China Construction Bank (ending 1234)", ((TextView) cards.getChildAt(0)).getText().toString());

        ((EditText) loan.findViewById(R.id.et_money)).setText("10000");
        ListView plan = loan.findViewById(R.id.mlv_plan);
        waitUntil(() -> loan.findViewById(R.id.lay_plan).getVisibility() == View.VISIBLE);
        assertEquals("10,180.00 yuan to repay, 180.00 yuan of it interest", text(loan.findViewById(R.id.lay_plan), R.id.tv_plan_total));
        assertEquals(3, plan.getAdapter().getCount());
        assertEquals("3,423.33 yuan", text(LoanPages.row(plan, 0), R.id.tv_value));

        tap(loan.findViewById(R.id.tv_commit));
        enterPayPassword("123456");
        waitUntil(loan::isFinishing);
        assertTrue(loan.isFinishing());
        assertEquals("Application sent for review", ShadowToast.getTextOfLatestToast());

        // back on the home: 150,000 of credit less the 15,000 owed and the 10,000 under review
        shadowOf(home).receiveResult(toLoan, Activity.RESULT_OK, null);
        waitUntil(() -> "125,000.00".equals(home.mPageBinding.tvLoanAmount.getText().toString()));
        assertEquals("125,000.00", home.mPageBinding.tvLoanAmount.getText().toString());
    }
}
