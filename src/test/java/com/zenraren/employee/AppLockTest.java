/*
 * Checks the per-app lock switches on the gesture and fingerprint settings screen by driving the
 * app through the Phone, UserSteps and GestureLockTest helpers. Each run starts from a restarted
 * server with its seed state and logs in as user 10001. A row counts as locked by the resource id
 * of its switch icon. The one test needs its steps in this order: switches are refused while no
 * gesture exists, every app is locked once a pattern is set, one app is unlocked by drawing the
 * pattern, and then it is locked again without one.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.ui.activity.usercenter.ClosePatternPswActivity;
import com.zenraren.employee.ui.activity.usercenter.GestureFingerSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AppLockTest {
    /**
     * Set only once the test launches the app, so closeApp checks for null when a test fails
     * before that point.
     */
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
        // A fresh server with seed state means no pattern or switch left by an earlier test in the
        // same JVM can change these results.
        Backend.restart();
    }

    /**
     * Only the rows the RecyclerView has laid out as children are searched, so a row that is not
     * laid out is reported as missing by the AssertionError below.
     */
    private static SuperTextView row(Phone phone, String appName) {
        RecyclerView list = phone.top().findViewById(R.id.recycle);
        for (int i = 0; i < list.getChildCount(); i++) {
            SuperTextView row = list.getChildAt(i).findViewById(R.id.item_view);
            if (row.getLeftString().equals(appName)) {
                return row;
            }
        }
        throw new AssertionError("no row " + appName);
    }

    /**
     * True only when the right icon was created from switch_on_2x, so any other drawable reads as
     * unlocked.
     */
    private static boolean locked(Phone phone, String appName) {
        return GestureLockTest.icon(row(phone, appName).getRightIconIV()) == R.mipmap.switch_on_2x;
    }

    @Test
    public void eachAppHasItsOwnLockWhichTheGateHonours() {
        phone = UserSteps.mainAs("10001");
        GestureLockTest.openLockSettings(phone);
        List<String> names = new ArrayList<>();
        // Names are gathered while each row is checked, so the later loop checks the same six
        // rows.
        for (String name : Arrays.asList("Wallet", "Loans", "Training", "Handbook", "Recruitment", "Attendance")) {
            names.add(name);
            assertTrue(name, !locked(phone, name));
        }
        // No switch moves before a gesture or fingerprint is set.
        row(phone, "Wallet").getRightIconIV().performClick();
        phone.run(300);
        assertEquals(app.getString(R.string.gesture_finger_not_setting), ShadowToast.getTextOfLatestToast());
        assertTrue(!locked(phone, "Wallet"));

        // Setting the gesture locks every app.
        GestureLockTest.setPattern(phone, GestureLockTest.PATTERN);
        for (String name : names) {
            assertTrue(name, locked(phone, name));
        }

        // Unlocking one app takes the pattern; then it opens without one.
        row(phone, "Wallet").getRightIconIV().performClick();
        phone.run(300);
        // Turning a lock off is guarded: the click opens ClosePatternPswActivity, and only after
        // the same PATTERN is drawn does the settings screen return, with just this row switched
        // off and the others still on.
        assertTrue(phone.top() instanceof ClosePatternPswActivity);
        UserSteps.draw(GestureLockTest.panel(phone), GestureLockTest.PATTERN);
        phone.run(500);
        assertTrue(phone.top() instanceof GestureFingerSettingActivity);
        assertTrue(!locked(phone, "Wallet"));
        assertTrue(locked(phone, "Loans"));
        GestureLockTest.openWallet(phone);
        phone.run(1500);
        // The fully qualified name tells the finance module's MainActivity apart from the app's
        // own, and the message shows the actual top activity if the check fails.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof com.sytalix.finance.activity.MainActivity);

        // Locking it again takes no pattern; the wallet asks for one again.
        UserSteps.backToMain(phone);
        GestureLockTest.openLockSettings(phone);
        row(phone, "Wallet").getRightIconIV().performClick();
        phone.run(300);
        // Turning the lock back on asks for no pattern, so the row flips at once and the settings
        // screen stays on top.
        assertTrue(locked(phone, "Wallet"));
        GestureLockTest.openWallet(phone);
        // No run is needed before this check because openWallet already runs 1500 ms after its
        // click.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof ClosePatternPswActivity);
    }
}
