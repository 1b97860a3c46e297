/*
 * Tests the gesture lock and provides the shared steps that the other lock tests call: opening the
 * lock settings from the Me tab, setting a pattern, finding the drawing panel, reading which
 * resource an ImageView's drawable came from, and opening the wallet. Patterns are arrays of dot
 * indexes passed to UserSteps.draw. One test sets a pattern, uses it to open the wallet and then
 * turns it off. The other draws wrong patterns until the fifth brings up a dialog that sends the
 * user to the password login, after which the wallet opens with no pattern.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.usercenter.ClosePatternPswActivity;
import com.zenraren.employee.ui.activity.usercenter.GestureFingerSettingActivity;
import com.zenraren.employee.ui.activity.usercenter.SettingPatternPswActivity;
import com.zenraren.employee.view.ChaosGestureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    /**
     * Dot indexes in drawing order; package-private so AppLockTest can draw the same pattern.
     */
    static final int[] PATTERN = {0, 1, 2, 5, 8};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        Backend.restart();
    }

    /** Me tab -> account security -> gesture and fingerprint settings. */
    static void openLockSettings(Phone phone) {
        UserSteps.tab(phone, 4);
        phone.click(R.id.user_security);
        // Only the last click runs 1500 ms before the check that the settings screen is on top.
        phone.click(R.id.gesture_finger).run(1500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof GestureFingerSettingActivity);
    }

    /** On the lock settings: turns the gesture on by drawing the pattern twice. */
    static void setPattern(Phone phone, int... dots) {
        phone.click(R.id.iv_gesture_right);
        assertTrue(phone.top() instanceof SettingPatternPswActivity);
        UserSteps.draw(panel(phone), dots);
        phone.run(300);
        // The second drawing must match the first; the test below shows that a mismatch is refused
        // and the setting screen stays.
        UserSteps.draw(panel(phone), dots);
        phone.run(500);
    }

    static ChaosGestureView panel(Phone phone) {
        // Serves both the setting screen and the closing screen, since both keep their panel under
        // the id gesture.
        return phone.top().findViewById(R.id.gesture);
    }

    static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so tests compare switch states
        // against R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Back to the main screen and tap the wallet on the Me tab. */
    static void openWallet(Phone phone) {
        UserSteps.backToMain(phone);
        phone.click(R.id.ll_wallet).run(1500);
    }

    @Test
    public void aPatternDrawnTwiceGuardsTheWalletUntilItIsClosed() {
        phone = UserSteps.mainAs("10001");
        openLockSettings(phone);
        RecyclerView apps = phone.top().findViewById(R.id.recycle);
        // Six apps are listed, the same six that AppLockTest checks by name.
        assertEquals(6, apps.getAdapter().getItemCount());

        // Two different drawings are refused; the same one twice is the new pattern.
        phone.click(R.id.iv_gesture_right);
        UserSteps.draw(panel(phone), PATTERN);
        phone.run(300);
        assertEquals(app.getString(R.string.gesture_again), ShadowToast.getTextOfLatestToast());
        // A different second drawing gives gesture_setting_error while the first drawing is still
        // kept, so the single matching drawing at 719 completes setup.
        UserSteps.draw(panel(phone), 0, 3, 6, 7);
        phone.run(300);
        assertEquals(app.getString(R.string.gesture_setting_error), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof SettingPatternPswActivity);
        UserSteps.draw(panel(phone), PATTERN);
        phone.run(500);
        assertTrue(phone.top() instanceof GestureFingerSettingActivity);
        assertEquals(R.mipmap.switch_on_2x, icon(phone.top().findViewById(R.id.iv_gesture_right)));

        // The wallet asks for the pattern first.
        openWallet(phone);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof ClosePatternPswActivity);
        UserSteps.draw(panel(phone), PATTERN);
        // The longer run gives the wallet's main screen time to start.
        phone.run(3000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);

        // Closing the gesture takes the pattern too; then the wallet opens at once.
        UserSteps.backToMain(phone);
        openLockSettings(phone);
        phone.click(R.id.iv_gesture_right);
        // With a pattern set, the same switch opens ClosePatternPswActivity instead of the setting
        // screen.
        assertTrue(phone.top() instanceof ClosePatternPswActivity);
        UserSteps.draw(panel(phone), PATTERN);
        phone.run(500);
        assertTrue(phone.top() instanceof GestureFingerSettingActivity);
        assertEquals(R.mipmap.switch_off_2x, icon(phone.top().findViewById(R.id.iv_gesture_right)));
        openWallet(phone);
        // Once the gesture is off, the wallet is on top right after openWallet's own run, with no
        // pattern screen.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);
    }

    @Test
    public void wrongPatternsAreRefusedAndCountedThenThePasswordLoginTakesOver() {
        phone = UserSteps.mainAs("10001");
        openLockSettings(phone);
        setPattern(phone, PATTERN);
        openWallet(phone);

        // Each of the first four wrong drawings gives the gesture_error toast and keeps the
        // pattern screen, and the expiry dialog must not have appeared yet.
        for (int i = 1; i <= 4; i++) {
            UserSteps.draw(panel(phone), 0, 3, 6, 7, 8);
            phone.run(300);
            assertEquals(app.getString(R.string.gesture_error), ShadowToast.getTextOfLatestToast());
            assertTrue(phone.top() instanceof ClosePatternPswActivity);
        }
        assertFalse(UserSteps.dialogTexts().contains(app.getString(R.string.ges_expired)));
        // The fifth wrong drawing is the one that brings up the ges_expired dialog.
        UserSteps.draw(panel(phone), 0, 3, 6, 7, 8);
        phone.run(500);
        assertTrue(UserSteps.dialogTexts().toString(), UserSteps.dialogTexts().contains(app.getString(R.string.ges_expired)));

        // Tapping tv_ok in that dialog leads to LoginActivity.
        UserSteps.tapInDialog(phone, R.id.tv_ok);
        phone.run(1000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
        UserSteps.logIn(phone, "10001", UserSteps.PASSWORD);
        // This check comes straight after logIn with no run of its own, so it relies on
        // UserSteps.logIn finishing the login.
        assertTrue(phone.top() instanceof MainActivity);
        UserSteps.tab(phone, 4);
        phone.click(R.id.ll_wallet).run(3000);
        // After the password login the wallet opens without asking for the pattern.
        assertFalse(phone.top() instanceof ClosePatternPswActivity);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);
    }
}
