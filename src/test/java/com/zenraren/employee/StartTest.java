/*
 * Checks a cold start from the launcher intent. With package installs and storage already allowed,
 * the app runs for 8000 ms and must still show SplashActivity. The privacy agreement panel must be
 * visible and its agree label must be among the screen's texts.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.zenraren.employee.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSplashWithItsPrivacyAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Even 8000 ms of running leaves the splash on top while the agreement is unanswered.
        Phone phone = Phone.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).run(8000);
        assertTrue(phone.top() instanceof SplashActivity);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_permiss).getVisibility());
        assertTrue(phone.texts().contains(app.getString(R.string.screen_agree)));
    }
}
