/*
 * Walks from the loan home to the loan records list and into the detail of the newest loan,
 * checking the rendered rows, the extras passed between pages and the repayment plan. Every read
 * after an activity opens waits first, as the adapters are filled only once server replies arrive.
 * The row and text helpers read views out of ListView adapters, including the nested list of parts
 * inside a plan row.
 */
package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.row;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.tapRow;
import static com.dralevo.finance_loan_lib.LoanPages.text;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanDetailActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanRecordsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Loan records, from the home's "loan records": LU1's two loans, newest first; the overdue one opens its detail with
 * the nine monthly parts still to repay (20,000 in twelve parts of 1,666.67, 15,000 owed), the first carrying the
 * interest (135) and the overdue fees (45) owed now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLLoanRecordsActivityTest {

    @Before
    public void freshServer() {
        // Each test starts from the seed data, so loans or repayments from an earlier test do not
        // change the lists.
        LoanPages.freshServer();
    }

    @Test
    public void listsTheLoansAndShowsALoansPlan() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.tvLoanHistory);
        Intent toRecords = nextStarted(home, FLLoanRecordsActivity.class);
        // The home flags the request with the boolean extra selectLoanRecords; a missing extra
        // reads as false and fails here.
        assertTrue(toRecords.getBooleanExtra("selectLoanRecords", false));
        FLLoanRecordsActivity records = open(FLLoanRecordsActivity.class, toRecords).get();
        ListView list = records.findViewById(R.id.lv_records);
        // Waits for both of LU1's loans; row 0 is the newer, overdue loan.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("Loan records", records.mParentPageBinding.commonHeaderContainer.getTv_title().getText().toString());
        View overdue = row(list, 0);
        assertEquals("20,000.00元", text(overdue, R.id.tv_money));
        assertEquals("已逾期", text(overdue, R.id.tv_status));
        assertEquals("2020-10-12 10:20:00", text(overdue, R.id.tv_time));
        // Row 1 is the older loan, whose status text differs from row 0's.
        assertEquals("已还清", text(row(list, 1), R.id.tv_status));

        tapRow(list, 0);
        Intent toDetail = nextStarted(records, FLLoanDetailActivity.class);
        // The detail page gets the chosen loan's id through the extra "id"; row 0 carries LR1.
        assertEquals("LR1", toDetail.getStringExtra("id"));
        FLLoanDetailActivity detail = open(FLLoanDetailActivity.class, toDetail).get();
        ListView plan = detail.findViewById(R.id.mlv_plan);
        // The plan adapter is set only after the detail arrives, so the checks below wait for it.
        waitUntil(() -> plan.getAdapter() != null);
        assertEquals("20,000.00", text(detail.getWindow().getDecorView(), R.id.tv_apply_money));
        assertEquals("Overdue", text(detail.getWindow().getDecorView(), R.id.tv_status));
        ListView info = detail.findViewById(R.id.mlv_info);
        assertEquals("Product:", text(row(info, 0), R.id.tv_key));
        assertEquals("Salary credit", text(row(info, 0), R.id.tv_value));
        assertEquals("12 months", text(row(info, 1), R.id.tv_value));

        // Twelve monthly parts with the first to show at 4/12 leaves parts 4 to 12, which is 9
        // rows.
        assertEquals(9, plan.getAdapter().getCount());
        View first = row(plan, 0);
        // The row total is the sum of its parts: 1,666.67 + 135.00 + 45.00 = 1,846.67.
        assertEquals("1,846.67元", text(first, R.id.tv_money));
        assertEquals("4/12", text(first, R.id.tv_repay_type));
        assertEquals("2020-10-13借款20000.00元", text(first, R.id.tv_time));
        // Each plan row holds its own list of parts, read in order as principal, interest and
        // overdue fees.
        ListView parts = first.findViewById(R.id.mlv_item);
        assertEquals("1,666.67元", text(row(parts, 0), R.id.tv_value));
        assertEquals("135.00元", text(row(parts, 1), R.id.tv_value));
        assertEquals("45.00元", text(row(parts, 2), R.id.tv_value));
        // the last part: what is left of the principal (1,666.64) and a month's interest on it
        assertEquals("1,681.64元", text(row(plan, 8), R.id.tv_money));
        // The last row is the twelfth of twelve; its 15.00 of interest is the same 0.9% share of
        // 1,666.64 that 135 is of 15,000.
        assertEquals("12/12", text(row(plan, 8), R.id.tv_repay_type));
    }
}
