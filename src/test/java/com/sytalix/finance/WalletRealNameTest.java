/*
 * Runs real-name verification for employee 10003, who starts unverified. The submit helper signs
 * on, opens the screen from the hub's third row and submits a name and an ID number. An ID with a
 * bad check digit gets a toast, starts nothing and leaves the user's IsCard at "0". A valid ID
 * opens the success screen, and the hub built afterwards shows the verified text in its real-name
 * row.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.tapRow;
import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.base.HSSNApplication;
import com.sytalix.finance.mine.realname.RealNameActivity;
import com.sytalix.finance.mine.realname.RealNameSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletRealNameTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    /** 10003 (not verified) opens real-name verification from the hub and submits a name and ID number. */
    private static RealNameActivity submit(String name, String idCard) throws Exception {
        MainActivity main = WalletTestSupport.hub("10003");
        // Row 2 of the hub is the real-name entry; tapRow returns the intent that opens it.
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, tapRow(main, 2)).setup().get();
        ((EditText) realName.findViewById(R.id.ed_name)).setText(name);
        ((EditText) realName.findViewById(R.id.ed_card)).setText(idCard);
        realName.findViewById(R.id.bn).performClick();
        return realName;
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitIsRefused() throws Exception {
        RealNameActivity realName = submit("Wang Fang", "110101199003031234");
        // Waiting on the exact toast text lets the refusal be handled before the checks that
        // nothing started.
        WalletTestSupport.waitFor(() -> "身份证号码有误，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(realName).getNextStartedActivity());
        // The refused submit leaves this field of the signed-on user's bean as it was before.
        assertEquals("0", HSSNApplication.getInstance(RuntimeEnvironment.getApplication()).getUserBean().getIsCard());
    }

    @Test
    public void theOwnNameWithAValidIdNumberIsAccepted() throws Exception {
        RealNameActivity realName = submit("Wang Fang", "110101199003031231");
        WalletTestSupport.waitFor(() -> shadowOf(realName).peekNextStartedActivity() != null);
        Intent success = shadowOf(realName).getNextStartedActivity();
        RealNameSuccessActivity done = Robolectric.buildActivity(RealNameSuccessActivity.class, success).setup().get();
        // The expected values are the last letter of the submitted name ("Wang Fang" gives "g")
        // and the last four digits of the ID ("...1231" gives "1231").
        assertEquals("g", text(done, R.id.name));
        assertEquals("1231", text(done, R.id.card));

        // The hub now shows the user as verified, and so does a new sign-on.
        MainActivity main = WalletTestSupport.hub("10003");
        assertEquals(main.getString(R.string.finance_main_verified), text(WalletTestSupport.row(main, 2), R.id.txt));
    }
}
