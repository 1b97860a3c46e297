/*
 * Runs three flows from employee 10001's loan home: reading messages and clearing their unread
 * marks, asking the help page about interest, and opening the floating picture's web page. Each
 * flow opens the next activity from the Intent the previous one started, via nextStarted and open,
 * and waits on visible state because the pages change only after the test server answers. Unread
 * state lives on the server: the test hands the home a result from the messages page and then
 * waits for its header icon to drop the red point.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.h5.FLWebViewActivity;
import com.dralevo.finance_loan_lib.ui.loan.FLLoanActivity;
import com.dralevo.finance_loan_lib.ui.message.FLHelpActivity;
import com.dralevo.finance_loan_lib.ui.message.FLMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages, help and web pages. LU1 has three messages, two unread: opening one reads it, "mark all read" reads the
 * rest, and the home's icon loses its red point. Help (from the borrow page) answers a question and takes feedback.
 * The home's floating picture opens its page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLMessageActivityTest {

    @Before
    public void freshServer() {
        // Fresh seed data per test, so messages read in one test are unread again in the next.
        LoanPages.freshServer();
    }

    /**
     * getCreatedFromResId gives the resource the icon's drawable was made from, so it is compared
     * with the red-point and plain message icons.
     */
    private static int headerIcon(FLMainActivity home) {
        return shadowOf(home.mParentPageBinding.commonHeaderContainer.getIv_menu_one().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readsOneMessageThenAll() {
        FLMainActivity home = LoanPages.openHome("10001");
        // The red point appears only after the unread count arrives; opening the messages before
        // that would not check it.
        waitUntil(() -> headerIcon(home) == R.drawable.financeloan_message_redpoint);
        tap(home.mParentPageBinding.commonHeaderContainer.getLay_menu_one());
        Intent toMessages = nextStarted(home, FLMessageActivity.class);
        FLMessageActivity page = open(FLMessageActivity.class, toMessages).get();
        ListView list = page.findViewById(R.id.lv_message);
        // Three messages: rows 0 and 1 unread, row 2 already read.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        View readAll = page.mParentPageBinding.commonHeaderContainer.getLay_menu_two();
        // The header's second menu is the "mark all read" action, shown while any message is
        // unread.
        assertEquals(View.VISIBLE, readAll.getVisibility());
        assertEquals("Credit line raised", text(row(list, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_red_point).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.view_red_point).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.view_red_point).getVisibility());

        // Opening row 0 reads it and drops its red point; row 1 is still unread, so the action
        // stays visible.
        tap(row(list, 0).findViewById(R.id.lay_item));
        waitUntil(() -> row(list, 0).findViewById(R.id.view_red_point).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.view_red_point).getVisibility());
        assertEquals(View.VISIBLE, readAll.getVisibility());

        tap(readAll);
        // With no unread message left the action hides; waiting on that makes sure the server
        // answered before row 1 is checked.
        waitUntil(() -> readAll.getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.view_red_point).getVisibility());

        // The result code is RESULT_CANCELED, and the home's icon must still switch to the plain
        // one afterwards.
        shadowOf(home).receiveResult(toMessages, Activity.RESULT_CANCELED, null);
        waitUntil(() -> headerIcon(home) == R.drawable.financeloan_message);
        assertEquals(R.drawable.financeloan_message, headerIcon(home));
    }

    @Test
    public void helpAnswersAQuestion() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.tvLoanMoney);
        FLLoanActivity loan = open(FLLoanActivity.class, nextStarted(home, FLLoanActivity.class)).get();
        // Help is reached through the borrow page's second header menu.
        tap(loan.mParentPageBinding.commonHeaderContainer.getLay_menu_two());
        FLHelpActivity help = open(FLHelpActivity.class, nextStarted(loan, FLHelpActivity.class)).get();
        ListView questions = help.findViewById(R.id.lv_question);
        // Three questions; row 1 is the interest question used below.
        waitUntil(() -> questions.getAdapter().getCount() == 3);
        assertEquals("How is the interest worked out?", text(row(questions, 1), R.id.tv_title));

        tapRow(questions, 1);
        View answer = help.findViewById(R.id.lay_answer);
        waitUntil(() -> answer.getVisibility() == View.VISIBLE);
        assertEquals("How is the interest worked out?", text(answer, R.id.tv_question));
        assertEquals("Each month you pay the interest of 30 days on what you still owe, at the daily rate of the product.",
                text(answer, R.id.tv_answer));
        // Rating the answer disables the button and shows a thank-you toast; the wait on the
        // disabled state comes first because the toast follows the server's reply.
        tap(answer.findViewById(R.id.tv_useful));
        waitUntil(() -> !answer.findViewById(R.id.tv_useful).isEnabled());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloatingPictureOpensItsPage() {
        FLMainActivity home = LoanPages.openHome("10001");
        // The floating picture shows only once its data has loaded, so tapping earlier would start
        // nothing.
        waitUntil(() -> home.mPageBinding.ivAdvertise.getVisibility() == View.VISIBLE);
        tap(home.mPageBinding.ivAdvertise);
        FLWebViewActivity web = open(FLWebViewActivity.class, nextStarted(home, FLWebViewActivity.class)).get();
        assertEquals("Salary credit", web.mParentPageBinding.commonHeaderContainer.getTv_title().getText().toString());
        // The web page takes its title from the picture's page name and loads the picture's link
        // into the web view.
        assertEquals("http://192.168.173.94/web/loan-offer.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
