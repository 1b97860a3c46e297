/*
 * Follows one repayment from the home's repayment list, through its detail and its loan, and back
 * to that loan's repayment history. The home opens the shared records activity in a non-selecting
 * mode that lists repayments. The first row's id RP1 is passed to the detail page, whose loan link
 * passes LR1 to the loan detail, and that loan's own history must list the same repayment.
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
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanDetailActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanRecordsActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayHistoryActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayHistoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Repayments, from the home's "repayments": LU1's two, newest first; the one of 2020-11-13 (5,000 principal and 180
 * interest from the wallet) opens its detail, which leads to its loan; the loan's own repayments list it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLRepayHistoryActivityTest {

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    @Test
    public void listsTheRepaymentsAndShowsOne() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.tvRepayHistory);
        Intent toRecords = nextStarted(home, FLLoanRecordsActivity.class);
        // The default given here is true, so this passes only if the home set false explicitly,
        // opening the records page for browsing rather than for choosing loans.
        assertFalse(toRecords.getBooleanExtra("selectLoanRecords", true));
        FLLoanRecordsActivity records = open(FLLoanRecordsActivity.class, toRecords).get();
        ListView list = records.findViewById(R.id.lv_records);
        // Both repayments load asynchronously; rows are read only once the adapter holds two.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("Repayments", records.mParentPageBinding.commonHeaderContainer.getTv_title().getText().toString());
        // 5,180.00 is the 5,000.00 principal plus the 180.00 interest shown in the detail below.
        assertEquals("5,180.00元", text(row(list, 0), R.id.tv_money));
        assertEquals("2020-11-13 09:00:00", text(row(list, 0), R.id.tv_time));
        // Repayments are listed newest first, so the older one sits at row 1.
        assertEquals("5,450.00元", text(row(list, 1), R.id.tv_money));

        tapRow(list, 0);
        Intent toDetail = nextStarted(records, FLRepayHistoryDetailActivity.class);
        // Tapping a row passes the repayment's id, not its position, to the detail page.
        assertEquals("RP1", toDetail.getStringExtra("id"));
        FLRepayHistoryDetailActivity detail = open(FLRepayHistoryDetailActivity.class, toDetail).get();
        // The detail loads asynchronously; non-empty amount text means the answer has been bound.
        waitUntil(() -> detail.mPageBinding.tvRepayAmount.getText().length() > 0);
        assertEquals("5,180.00", detail.mPageBinding.tvRepayAmount.getText().toString());
        ListView parts = detail.mPageBinding.mlvDetail;
        // The detail has four rows: the product name first, then principal and interest; the
        // fourth row is not checked here.
        assertEquals(4, parts.getAdapter().getCount());
        assertEquals("Salary credit", text(row(parts, 0), R.id.tv_value));
        // Detail keys end in a full-width colon and values carry a yuan suffix, unlike the bare
        // amount at the top of the page.
        assertEquals("本金：", text(row(parts, 1), R.id.tv_key));
        assertEquals("5,000.00元", text(row(parts, 1), R.id.tv_value));
        assertEquals("180.00元", text(row(parts, 2), R.id.tv_value));
        assertEquals("20,000.00元", detail.mPageBinding.tvLoanAmount.getText().toString());
        assertEquals("2020-10-13至2021-10-13", detail.mPageBinding.tvLoanTime.getText().toString());
        assertEquals("Wallet", detail.mPageBinding.tvRepayWay.getText().toString());

        tap(detail.mPageBinding.tvLoanDetail);
        Intent toLoan = nextStarted(detail, FLLoanDetailActivity.class);
        // The detail's loan link must carry the loan's id, LR1, the loan chosen in the repayment
        // tests.
        assertEquals("LR1", toLoan.getStringExtra("id"));
        FLLoanDetailActivity loan = open(FLLoanDetailActivity.class, toLoan).get();
        tap(loan.findViewById(R.id.tv_repay_history));
        FLRepayHistoryActivity history = open(FLRepayHistoryActivity.class, nextStarted(loan, FLRepayHistoryActivity.class)).get();
        // This loan's own history holds one repayment, while the home's list held two.
        waitUntil(() -> history.mPageBinding.lvRepayHistory.getAdapter().getCount() == 1);
        View repayment = row(history.mPageBinding.lvRepayHistory, 0);
        assertEquals("5,180.00元", text(repayment, R.id.tv_money));
        assertEquals("Wallet", text(repayment, R.id.tv_repay_type));
        // principal, interest and the fee; no overdue parts were paid
        assertEquals(3, ((ListView) repayment.findViewById(R.id.mlv_item)).getAdapter().getCount());
    }
}
