/*
 * Covers the trade password in two flows, each starting at the payment page of a user's only loan,
 * reached through payPrincipal. User 10001 taps forget in the password dialog and resets the
 * password with an SMS code on the find-again page; the check helper then asks the server whether
 * a given password is accepted. User 10004 has no password, so the same dialog asks to set one,
 * and the payment goes through with it.
 */
package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.enterPayPassword;
import static com.dralevo.finance_loan_lib.LoanPages.nextStarted;
import static com.dralevo.finance_loan_lib.LoanPages.open;
import static com.dralevo.finance_loan_lib.LoanPages.passwordDialog;
import static com.dralevo.finance_loan_lib.LoanPages.tap;
import static com.dralevo.finance_loan_lib.LoanPages.tapRow;
import static com.dralevo.finance_loan_lib.LoanPages.text;
import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.PasswordManager;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayAdvanceActivity;
import com.dralevo.finance_loan_lib.ui.repay.FLRepayAdvanceOverdueActivity;
import com.dralevo.finance_loan_lib.ui.tradepassword.FLTradePasswordActivity;
import com.zenraren.employee.Backend;
import com.zenraren.uilibrary.utils.MessageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The trade password: LU1 finds it again with an SMS code from "forgot" in the password dialog (the new one is then
 * right and the old one wrong); LU2 (channel user 10004), who has none, sets one in that dialog before the first payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLTradePasswordActivityTest {

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    /** The payment page of the principal of the user's only loan, from the home's "repay". */
    private static FLRepayAdvanceOverdueActivity payPrincipal(FLMainActivity home) {
        tap(home.mPageBinding.tvRepayMoney);
        FLRepayAdvanceActivity repay = open(FLRepayAdvanceActivity.class, nextStarted(home, FLRepayAdvanceActivity.class)).get();
        ListView loans = repay.findViewById(R.id.listview);
        // The repay page loads its loans asynchronously, so the row is tapped only once the single
        // loan is there.
        waitUntil(() -> loans.getAdapter().getCount() == 1);
        tapRow(loans, 0);
        tap(repay.findViewById(R.id.tv_commit));
        return open(FLRepayAdvanceOverdueActivity.class, nextStarted(repay, FLRepayAdvanceOverdueActivity.class)).get();
    }

    /**
     * Sends the password, after MessageUtil.getMessageCode has encoded it, to the server's check
     * and returns the answer string the callback stores; these tests expect "true" or "false", and
     * Backend.await(result) yields that stored answer.
     */
    private static String check(FLMainActivity home, String password) {
        AtomicReference<String> result = new AtomicReference<>();
        PasswordManager.checkPayPwd(home, MessageUtil.getMessageCode(password), new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String answer) {
                result.set(answer);
            }
        });
        return Backend.await(result);
    }

    @Test
    public void findsTheTradePasswordWithAnSmsCode() {
        FLMainActivity home = LoanPages.openHome("10001");
        FLRepayAdvanceOverdueActivity pay = payPrincipal(home);
        tap(pay.findViewById(R.id.tv_commit));
        Dialog dialog = passwordDialog();
        // The title is read through the dialog's root view; it asks to enter a password because
        // this user already has one.
        assertEquals("Enter your trade password", text(dialog.findViewById(R.id.tv_title).getRootView(), R.id.tv_title));
        tap(dialog.findViewById(R.id.tv_forget));

        FLTradePasswordActivity page = open(FLTradePasswordActivity.class, nextStarted(pay, FLTradePasswordActivity.class)).get();
        // The page fills in the masked phone asynchronously; waiting for it shows that the user's
        // number has been loaded before the code is requested.
        waitUntil(() -> "138****0001".equals(page.mPageBinding.tvPhone.getText().toString()));
        assertEquals("找回交易密码", page.mParentPageBinding.commonHeaderContainer.getTv_title().getText().toString());
        // Tapping the code button makes the server record an SMS code for the user's phone, which
        // the test reads back below instead of receiving a message.
        tap(page.mPageBinding.verificationCodeInput.getTv_vertifycode());
        waitUntil(() -> Backend.server().lastSmsCode("13800000001") != null);
        page.mPageBinding.verificationCodeInput.getEt_input().setText(Backend.server().lastSmsCode("13800000001"));
        // Both password fields are given the same six digits, the new password 654321.
        page.mPageBinding.passwordview1.getEt_password().setText("654321");
        page.mPageBinding.passwordview2.getEt_password().setText("654321");
        tap(page.mPageBinding.tvCommit);
        // The page finishes itself once the server accepts the reset.
        waitUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The new password is accepted and the old 123456 is now refused.
        assertEquals("true", check(home, "654321"));
        assertEquals("false", check(home, "123456"));
    }

    @Test
    public void setsTheFirstTradePasswordBeforePaying() {
        FLMainActivity home = LoanPages.openHome("10004");
        // openHome has already waited for the credit to load; this checks the second user's amount
        // before paying.
        assertEquals("50,000.00", home.mPageBinding.tvLoanAmount.getText().toString());
        FLRepayAdvanceOverdueActivity pay = payPrincipal(home);
        ((EditText) pay.findViewById(R.id.et_money)).setText("100");
        tap(pay.findViewById(R.id.tv_commit));
        Dialog dialog = passwordDialog();
        assertEquals("Set a 6-digit trade password", text(dialog.findViewById(R.id.tv_title).getRootView(), R.id.tv_title));
        // Forget is hidden because there is no password yet to find again.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_forget).getVisibility());
        // The digits typed here become the user's first password, and the payment then goes ahead
        // with them.
        enterPayPassword("246810");
        waitUntil(pay::isFinishing);
        assertEquals("Repaid", ShadowToast.getTextOfLatestToast());
        // The password set inside the dialog is the one the server now accepts.
        assertEquals("true", check(home, "246810"));
    }
}
