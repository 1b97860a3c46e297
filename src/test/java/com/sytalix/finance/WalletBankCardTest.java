/*
 * Opens the bank card list from row 4 of the hub for user 10001 and expects two cards. The salary
 * card is activated with the SMS code the backend last issued, and the other card is then unbound
 * through a confirm dialog. The ActivityController is kept so the card list can be paused and
 * resumed; after that the test expects the row to show the activated state.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.row;
import static com.sytalix.finance.WalletTestSupport.rows;
import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sytalix.finance.mine.bank.BankCardActiveActivity;
import com.sytalix.finance.mine.bank.BankCardActivity;
import com.zenraren.employee.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletBankCardTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    @Test
    public void theSalaryCardIsActivatedByAnSmsCodeAndAnotherCardUnbound() throws Exception {
        // The card list is built from the intent started by tapping row 4 of the hub.
        ActivityController<BankCardActivity> controller = Robolectric.buildActivity(BankCardActivity.class,
                tapRow(WalletTestSupport.hub("10001"), 4)).setup();
        BankCardActivity cards = controller.get();
        // Both cards come from the backend; the wait ends once the list holds two rows.
        WalletTestSupport.waitFor(() -> rows(cards) == 2);
        View salary = row(cards, 0);
        assertEquals("中国农业银行", text(salary, R.id.bank_name));
        assertEquals("**** **** 6688", text(salary, R.id.bank_num));
        assertEquals("立即激活", text(salary, R.id.active));
        assertEquals("已签约", text(salary, R.id.qianyue));

        salary.findViewById(R.id.active).performClick();
        // The activation screen gets the full phone number as an extra, while the screen itself
        // shows it masked.
        Intent open = shadowOf(cards).getNextStartedActivity();
        assertEquals("13800000001", open.getStringExtra("phone"));
        BankCardActiveActivity active = Robolectric.buildActivity(BankCardActiveActivity.class, open).setup().get();
        assertEquals("138****0001", text(active, R.id.phone));
        active.findViewById(R.id.send_code).performClick();
        // The countdown text shows the code request went out, so the backend has a code for this
        // phone before it is read.
        WalletTestSupport.waitFor(() -> text(active, R.id.send_code).endsWith("s后重新发送"));
        ((EditText) active.findViewById(R.id.ed_code)).setText(Backend.server().lastSmsCode("13800000001"));
        // The code typed is the one the backend last issued for this phone, so the submit can
        // succeed without a real SMS.
        active.findViewById(R.id.bn).performClick();
        // The activation screen finishing marks the request as done; the toast is checked after
        // that.
        WalletTestSupport.waitFor(active::isFinishing);
        assertEquals("Card activated", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list makes it show the card again, now with the 已激活 state.
        controller.pause().resume();
        WalletTestSupport.waitFor(() -> text(row(cards, 0), R.id.active).equals("已激活"));

        assertEquals("中国建设银行", text(row(cards, 1), R.id.bank_name));
        row(cards, 1).findViewById(R.id.bind).performClick();
        // Unbinding asks for confirmation; the latest dialog's OK button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.finance_dialog_ok).performClick();
        WalletTestSupport.waitFor(() -> rows(cards) == 1);
        // Only the salary card is left, now at position 0.
        assertEquals("中国农业银行", text(row(cards, 0), R.id.bank_name));
    }
}
