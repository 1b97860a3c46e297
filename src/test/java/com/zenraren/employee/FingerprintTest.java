/*
 * Turns on the fingerprint lock from the lock settings, then opens the wallet twice, with
 * FingerprintIdentify.simulate supplying a matching finger and then a wrong one. A match leads
 * straight to the finance module's main screen. A mismatch shows a dialog whose submit button goes
 * to LoginActivity; logging in there continues to the wallet, and back from the wallet returns to
 * the app's MainActivity. Each test restarts the server so that it starts with no lock set.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.usercenter.VerifyFingerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        Backend.restart();
    }

    @Test
    public void aFingerOpensTheWalletAndThePasswordIsTheWayRoundAWrongOne() {
        phone = UserSteps.mainAs("10001");
        GestureLockTest.openLockSettings(phone);
        // Unlike the gesture switch, the finger switch turns on at once with a toast and no setup
        // screen.
        phone.click(R.id.iv_finger_right);
        assertEquals(app.getString(R.string.finger_open), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.switch_on_2x, GestureLockTest.icon(phone.top().findViewById(R.id.iv_finger_right)));

        // A matching finger opens the wallet.
        GestureLockTest.openWallet(phone);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof VerifyFingerActivity);
        // The test requires simulate to return true before any time is run for the result.
        assertTrue(FingerprintIdentify.simulate(true));
        phone.run(3000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);

        // A wrong finger offers the password; after the login the wallet opens.
        GestureLockTest.openWallet(phone);
        assertTrue(phone.top() instanceof VerifyFingerActivity);
        assertTrue(FingerprintIdentify.simulate(false));
        phone.run(300);
        // dialogTexts is called a second time for the assertion message, so a failure lists what
        // the dialog did show.
        assertTrue(UserSteps.dialogTexts().toString(), UserSteps.dialogTexts().contains(app.getString(R.string.try_again)));
        // The submit button must be visible because the next step taps it.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).getVisibility());
        UserSteps.tapInDialog(phone, R.id.tv_submit);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
        // The login uses the same account and UserSteps.PASSWORD, and leads on to the wallet
        // rather than to the main screen.
        UserSteps.logIn(phone, "10001", UserSteps.PASSWORD);
        phone.run(2000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);
        UserSteps.back(phone);
        // Back from the wallet lands on the app's own MainActivity, not on the login screen passed
        // on the way.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
    }
}
