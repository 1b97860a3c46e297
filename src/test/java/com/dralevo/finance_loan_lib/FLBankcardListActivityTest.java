/*
 * Drives the bank card page from employee 10001's loan home, checks how the two cards render, then
 * signs the unsigned one. Each read after a tap waits with waitUntil, because the page fills in
 * only when the test server answers. The SMS code is read back from that server by the card's
 * mobile number and typed into the VerificationCodeInputView before the commit.
 */
package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.text;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.bankcard.FLBankcardListActivity;
import com.zenraren.employee.Backend;
import com.zenraren.uilibrary.view.VerificationCodeInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Bank cards, from the home's "bank cards": LU1's CCB card is signed, the ABC card is not; signing it sends an SMS
 * code to the card's mobile (13800000001), and the card is signed with that code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLBankcardListActivityTest {

    @Before
    public void freshServer() {
        // Fresh server data for each test, so a card signed earlier does not start out signed
        // here.
        LoanPages.freshServer();
    }

    @Test
    public void signsACardWithAnSmsCode() {
        FLMainActivity home = LoanPages.openHome("10001");
        tap(home.mPageBinding.tvBankcard);
        FLBankcardListActivity page = open(FLBankcardListActivity.class, nextStarted(home, FLBankcardListActivity.class)).get();
        LinearLayout cards = page.findViewById(R.id.lay_cards);
        // Rows are added once the card list arrives; reading them earlier would find none.
        waitUntil(() -> cards.getChildCount() == 2);
        assertEquals("China Construction Bank", text(cards.getChildAt(0), R.id.tv_bank_name));
        assertEquals("**** **** **** 1234", text(cards.getChildAt(0), R.id.tv_card_number));
        assertEquals("Signed", text(cards.getChildAt(0), R.id.tv_sign));
        assertEquals("Agricultural Bank of China", text(cards.getChildAt(1), R.id.tv_bank_name));
        assertEquals("Sign", text(cards.getChildAt(1), R.id.tv_sign));

        tap(cards.getChildAt(1).findViewById(R.id.tv_sign));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_sign).getVisibility());
        // The mobile is masked keeping its first three and last four digits: 13800000001 becomes
        // 138****0001.
        assertEquals("The code goes to 138****0001", text(page.findViewById(R.id.lay_sign), R.id.tv_sign_phone));
        VerificationCodeInputView code = page.findViewById(R.id.verification_code_input);
        // The send label responds only once the page has marked the phone as correct on the view;
        // the tap asks the server to send a code.
        tap(code.getTv_vertifycode());
        // Polls until the server holds a code for that number, since sending runs asynchronously.
        waitUntil(() -> Backend.server().lastSmsCode("13800000001") != null);
        code.getEt_input().setText(Backend.server().lastSmsCode("13800000001"));
        tap(page.findViewById(R.id.tv_sign_commit));
        // Waits on both the row count and the second row's label, because the rows are rebuilt
        // after the commit.
        waitUntil(() -> cards.getChildCount() == 2 && "Signed".equals(text(cards.getChildAt(1), R.id.tv_sign)));
        assertEquals("Signed", text(cards.getChildAt(1), R.id.tv_sign));
        assertEquals("Card signed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.lay_sign).getVisibility());
    }
}
