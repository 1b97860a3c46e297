/*
 * Covers the splash flow from the launcher intent. Each test restarts the back end and lets the
 * app request package installs. allow() answers the latest permission request as a user tapping
 * allow would. waitFor() runs the phone in 100 ms steps until a given screen is on top. Stored
 * flags such as "is_guide" and "is_permission" let a test begin partway through the flow, and a
 * French system locale makes the app ask for its language first.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.jalmetor.common.utils.MMKVUtils;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.ui.activity.GuideActivity;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.SplashActivity;
import com.zenraren.employee.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Every start: guide, privacy agreement, storage permission, advert, then login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Application app;

    @Before
    public void phone() {
        Backend.restart();
        app = RuntimeEnvironment.getApplication();
        // Lets the app request package installs without a prompt getting in the way of the flow.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private Intent launcher() {
        // The package's launch intent, the same one a tap on the app icon sends.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The user taps "allow" on the system's permission request on top. */
    private static void allow(Phone phone) {
        // Grants the permissions of the last request both in the shadow application and through
        // the top activity's callback. The result array has one PERMISSION_GRANTED per permission
        // asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(phone.top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        phone.top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        phone.run(500);
    }

    private static void waitFor(Phone phone, Class<?> screen, long millis) {
        // Stops as soon as the screen is on top or millis is spent; e.g. 8000 allows at most 80
        // runs of 100 ms. The assert then reports the top screen on failure.
        for (long t = 0; t < millis && !screen.isInstance(phone.top()); t += 100) {
            phone.run(100);
        }
        assertTrue(String.valueOf(phone.top()), screen.isInstance(phone.top()));
    }

    @Test
    public void firstStartGoesThroughGuideAgreementPermissionAndAdvertToLogin() {
        Phone phone = Phone.launch(launcher());
        assertTrue(phone.top() instanceof GuideActivity);
        MZBannerView<?> banner = phone.top().findViewById(R.id.banner);
        // The guide banner has three real pages.
        assertEquals(3, banner.getAdapter().getRealCount());
        phone.run(2000);
        assertEquals("Skip", phone.texts().get(0));
        // After two seconds the countdown shows a number of seconds from 1 to 4 followed by "S".
        assertTrue(phone.texts().get(1), phone.texts().get(1).matches("[1-4]S"));
        // The skip control leaves the guide for the splash screen.
        phone.click(R.id.ll_return);

        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SplashActivity);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_permiss).getVisibility());
        TextView terms = phone.top().findViewById(R.id.tv_tk);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        phone.run(1000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof WebViewActivity);
        assertEquals("http://app.example/privacyPolicy.html", phone.top().getIntent().getStringExtra("url"));
        // Closing the web page returns to the splash with the agreement still waiting.
        phone.top().finish();
        phone.run(500);

        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_permiss).getVisibility());
        phone.click(R.id.tv_agree);
        // Agreeing makes the permission library show its BridgeActivity to ask for storage.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof BridgeActivity);
        allow(phone);

        assertTrue(String.valueOf(phone.top()), phone.top() instanceof SplashActivity);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_advert).getVisibility());
        assertTrue(phone.texts().contains("Skip"));
        ImageView advert = phone.top().findViewById(R.id.iv_advert);
        // Polls up to 3000 ms in 100 ms steps until the advert image is set.
        for (int t = 0; t < 3000 && advert.getDrawable() == null; t += 100) {
            phone.run(100);
        }
        assertNotNull(advert.getDrawable());
        // after the countdown the login screen opens and asks for the location
        waitFor(phone, BridgeActivity.class, 8000);
        allow(phone);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
    }

    @Test
    public void aReturningUserSkipsTheAdvertToTheMainScreen() {
        // A stored login, granted permissions and the two flags together skip the guide, the
        // agreement and the permission request.
        SignedIn.as("10001");
        UserSteps.grant();
        MMKVUtils mmkv = MMKVUtils.getInstance(app);
        mmkv.putBoolean("is_guide", false);
        mmkv.putBoolean("is_permission", true);
        Phone phone = Phone.launch(launcher());
        assertTrue(phone.top() instanceof SplashActivity);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_advert).getVisibility());
        // Skipping the advert goes straight to the main screen.
        phone.click(R.id.ll_return);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        phone.run(2000);
        assertTrue(phone.texts().contains("Zhang Wei"));
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        // With the guide seen but the agreement not yet given, the splash opens on the agreement
        // panel.
        MMKVUtils.getInstance(app).putBoolean("is_guide", false);
        Phone phone = Phone.launch(launcher());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_permiss).getVisibility());
        phone.click(R.id.tv_no_agree);
        // Refusing leaves no screen open.
        assertTrue(phone.isEmpty());
    }

    @Test
    @Config(qualifiers = "fr")
    public void anotherSystemLanguageAsksForTheAppLanguage() {
        Phone phone = Phone.launch(launcher());
        assertTrue(phone.top() instanceof SplashActivity);
        assertEquals(Arrays.asList("请选择语言", "简体中文", "English"), UserSteps.dialogTexts());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_language).performClick();
        // Language position 0 is Simplified Chinese; the guide then opens in Chinese and language
        // type 0 is stored.
        waitFor(phone, GuideActivity.class, 2000);
        assertTrue(phone.texts().contains("跳过"));
        assertEquals(0, MultiLanguageUtil.getInstance().getLanguageType());
        assertEquals("zh", phone.top().getResources().getConfiguration().locale.getLanguage());
    }
}
