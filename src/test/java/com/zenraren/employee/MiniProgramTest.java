/*
 * Runs a mini program end to end: a signed-in user taps a tile, the test waits for the mini
 * program screen, checks the start arguments it shows, then acts as the page by sending numbered
 * messages to the app's plugin and reading the answers from the running webview's callbacks. The
 * backend is restarted before each test and the phone shut down after, so no activity or late
 * answer from one test reaches the next. Wi-Fi state is set through Robolectric shadows before
 * sign-in, so the Wi-Fi answer is known in advance.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.dialog.UniExceptionDialog;
import com.zenraren.employee.ui.dialog.UniLoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import io.dcloud.feature.sdk.UniMPActivity;
import io.dcloud.feature.sdk.UniMPWebview;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {
    /**
     * Set by the test itself; it stays null if the test fails before signing in, which is why
     * closeApp checks it.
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
        // Runs before every test, so each test talks to a backend restarted for it.
        Backend.restart();
    }

    /** Taps the tile and waits for the mini program's screen. */
    private static void start(Phone phone, String appName) {
        UserSteps.tapTile(phone, appName);
        // Each run(50) steps Phone's loop twice (t = 0 and t = 50), about 100 ms of looper and
        // wall time, so 60 tries wait roughly six seconds. The loop stops as soon as the mini
        // program screen is on top.
        for (int i = 0; i < 60 && !(phone.top() instanceof UniMPActivity); i++) {
            phone.run(50);
        }
        // The message is the top activity, so a failure names the screen that was showing instead.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof UniMPActivity);
    }

    /** The mini program's JS sends a message to the app's plugin. */
    private static void message(Object... args) {
        // The first argument is the message number and the rest is its payload; for example,
        // message(201, "{\"callbackID\":\"wifi\"}") sends [201, "{...}"].
        UniMPActivity.invokeFeature("PGPlugin", "PluginMessageFunction", new JSONArray(java.util.Arrays.asList(args)));
    }

    /**
     * Returns the first callback whose id matches, so asking for the same id again gives the same
     * answer. If none matches, the error lists every callback received.
     */
    private static JSONObject answer(String callbackId) throws JSONException {
        List<UniMPWebview.Callback> callbacks = UniMPActivity.getRunningWebview().getCallbacks();
        for (UniMPWebview.Callback callback : callbacks) {
            if (callback.callbackId.equals(callbackId)) {
                // the plugin answers with JSON text, which reaches the page as a JSON string
                return new JSONObject(new JSONArray("[" + callback.message + "]").getString(0));
            }
        }
        throw new AssertionError("no answer " + callbackId + " in " + callbacks);
    }

    @Test
    public void aMiniProgramStartsBehindItsSplashAndTheAppAnswersItsMessages() throws JSONException {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setSSID("Office-5G");
        shadowOf(wifi).setConnectionInfo(office);
        phone = UserSteps.mainAs("10001");

        start(phone, "Training");
        List<String> loading = phone.texts();
        assertTrue(loading.toString(), loading.contains("Training"));
        // LOAD_MILLIS is long enough for the splash, which shows the app name, to go away.
        phone.run((int) UniMPActivity.LOAD_MILLIS);
        assertFalse(phone.texts().contains("Training"));
        // The mini program gets the user and a fresh sign-on from the main server.
        String arguments = "";
        // Keeps the last text that starts with "arguments: ". If there is none, arguments stays
        // empty and the substring below throws.
        for (String text : phone.texts()) {
            arguments = text.startsWith("arguments: ") ? text : arguments;
        }
        JSONObject startArguments = new JSONObject(arguments.substring("arguments: ".length()));
        assertEquals("10001", startArguments.getString("empNo"));
        assertEquals("Zhang Wei", startArguments.getString("userName"));
        assertEquals("pages/index/index", startArguments.getString("redirectPath"));
        // The randomNumber and timestamp pair must verify on the server as this employee's sign.
        assertTrue(Backend.server().checkWalletSign("10001", startArguments.getString("randomNumber"), startArguments.getString("timestamp")));

        // Message 201 asks for the Wi-Fi name; the answer comes back under the callback id given
        // in the payload.
        message(201, new JSONObject().put("callbackID", "wifi").toString());
        assertEquals("Office-5G", answer("wifi").getString("wifiName"));
        message(202, new JSONObject().put("callbackID", "user").toString());
        assertEquals(Backend.url(), answer("user").getString("appDomain"));
        assertEquals("13800000001", answer("user").getString("mobile"));
        assertEquals(Backend.url() + "files/img/avatar-10001.png", answer("user").getString("photoUrl"));

        // Message 203 with true shows the loading dialog and with false hides it. getLatestDialog
        // returns the dialog opened most recently.
        message(203, true);
        phone.run(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UniLoadingDialog && dialog.isShowing());
        message(203, false);
        phone.run(100);
        assertFalse(dialog.isShowing());

        // Message 300 opens the exception dialog, which has closed itself after 3.5 s of phone
        // time.
        message(300, "{}");
        phone.run(100);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UniExceptionDialog && dialog.isShowing());
        phone.run(3500);
        assertFalse(dialog.isShowing());

        // Message 103 closes the mini program and returns to the main screen below it.
        message(103);
        phone.run(500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);

        // A mini program whose token ran out logs the user out.
        start(phone, "Training");
        // Message 104 reports an expired token: the app shows the token_failed toast and goes to
        // the login screen.
        message(104);
        phone.run(1000);
        assertEquals(app.getString(R.string.token_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
    }
}
