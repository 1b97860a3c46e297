/*
 * Exercises the settings screen end to end. Before each test the back end is restarted;
 * openSettings logs in through the login screen, picks bottom tab 4 and taps the settings entry.
 * One test covers cache size and clearing, the privacy page, and an update from the installed
 * version through to the install intent. The other switches the language and checks the restarted
 * main screen.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.usercenter.SettingActivity;
import com.zenraren.employee.webview.WebViewActivity;
import com.zenraren.employee.webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    /**
     * JUnit builds a new test instance per test, so this is the application of the current run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        Backend.restart();
    }

    private static Phone openSettings() {
        Phone phone = UserSteps.mainAs("10001");
        UserSteps.tab(phone, 4);
        phone.click(R.id.my_setting).run(1500);
        // The message names the top screen when it is not SettingActivity.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SettingActivity);
        return phone;
    }

    @Test
    public void cacheIsClearedPrivacyShownAndTheNewVersionDownloaded() throws IOException {
        // A 3072-byte file in the external cache makes the shown size at least 3072 / 1024 = 3.0
        // KB.
        try (FileOutputStream out = new FileOutputStream(new File(app.getExternalCacheDir(), "old-download.tmp"))) {
            out.write(new byte[3072]);
        }
        phone = openSettings();
        assertTrue(phone.texts().toString(), phone.texts().indexOf(app.getString(R.string.screen_clear_cache)) >= 0);
        // The cache size is the text right after the "clear cache" label in the order
        // phone.texts() lists them.
        String size = phone.texts().get(phone.texts().indexOf(app.getString(R.string.screen_clear_cache)) + 1);
        // Checks the "KB" suffix first, then parses the number left after removing it, e.g.
        // "3.0KB" gives 3.0.
        assertTrue(size, size.endsWith("KB") && Double.parseDouble(size.replace("KB", "")) >= 3.0);
        phone.click(R.id.clear_redis).run(1500);
        assertEquals(app.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0B", phone.texts().get(phone.texts().indexOf(app.getString(R.string.screen_clear_cache)) + 1));

        phone.click(R.id.privacy).run(1000);
        assertTrue(phone.top() instanceof WebViewActivity);
        X5WebView page = phone.top().findViewById(R.id.web_view);
        // The privacy page is loaded into the X5WebView's inner WebView, whose last loaded URL the
        // shadow reports.
        assertEquals("http://apprelease.example/app/hszx/privacyPolicy.html",
                shadowOf((WebView) page.getView()).getLastLoadedUrl());
        // Back returns to the settings screen for the update checks.
        UserSteps.back(phone);

        // The stand-in has version 2.0.0; the installed app is 1.0.
        assertTrue(phone.texts().toString(), phone.texts().contains(app.getString(R.string.now_version_text) + "1.0"));
        SuperTextView update = phone.top().findViewById(R.id.update);
        assertEquals(R.drawable.shape_rectangle_circle, GestureLockTest.icon(update.getRightIconIV()));
        phone.click(R.id.update).run(500);
        // The update dialog shows the new version's notes before confirming.
        assertTrue(UserSteps.dialogTexts().toString(), UserSteps.dialogTexts().toString().contains("Salary slips show the remark"));
        UserSteps.tapInDialog(phone, R.id.tv_ok);
        phone.run(3000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        // The newest intent sent outside the app is the one checked: a VIEW of an Android package,
        // i.e. the downloaded update handed to the installer.
        Intent install = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void choosingChineseRestartsTheMainScreenInChinese() {
        phone = openSettings();
        phone.click(R.id.change_language).run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView languages = dialog.findViewById(R.id.recycler_view);
        // The language dialog lists exactly two rows; row 0 is the Chinese one.
        assertEquals(2, languages.getChildCount());
        languages.getChildAt(0).findViewById(R.id.tv_language).performClick();
        phone.run(300);
        // Choosing a row only marks it; the dialog's OK applies the choice.
        UserSteps.tapInDialog(phone, R.id.tv_ok);
        phone.run(1500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        // The main screen's labels now come back in Chinese.
        assertTrue(phone.texts().toString(), phone.texts().contains("工作台"));
        assertTrue(phone.texts().toString(), phone.texts().contains("我的"));
    }
}
