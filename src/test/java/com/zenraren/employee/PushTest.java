/*
 * Checks push handling: after login the device's push registration id is sent to the backend, and
 * a tapped notification opens the web page named in its message. This holds both while the main
 * screen is running and when the app has been closed, in which case the click screen starts the
 * app from its splash. In both cases going back leads to the main screen.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.jalmetor.common.manager.AppManager;
import com.umeng.message.PushAgent;
import com.zenraren.employee.push.MipushTestActivity;
import com.zenraren.employee.ui.activity.GuideActivity;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Holds the phone for closeApp to shut down; the closed-app test replaces it with a second
     * one.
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
        Backend.restart();
    }

    /** A tapped notification: the push service opens the click screen with the message in "body". */
    private static Intent tappedNotification() throws JSONException {
        // The target, with startType 4 and the bridge demo page as startUriAndroid, is nested as
        // JSON text three levels deep: inside "custom" of the body, inside "body" of the message,
        // and inside the "body" extra.
        JSONObject target = new JSONObject().put("appName", "Handbook").put("startType", 4)
                .put("startUriAndroid", Backend.url() + "web/bridge-demo.html");
        JSONObject body = new JSONObject().put("custom", target.toString());
        JSONObject message = new JSONObject().put("body", body.toString());
        return new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class).putExtra("body", message.toString());
    }

    @Test
    public void theDeviceTokenIsRegisteredAfterLogin() {
        phone = UserSteps.mainAs("10003");
        String token = PushAgent.getInstance(app).getRegistrationId();
        // The registration id is 44 characters long, and it is the only token the backend holds
        // for employee 10003.
        assertEquals(44, token.length());
        assertEquals(Collections.singleton(token), Backend.server().deviceTokens("10003"));
    }

    @Test
    public void aNotificationTappedWhileTheAppRunsOpensItsTarget() throws JSONException {
        phone = UserSteps.mainAs("10001");
        // start pushes the click screen on top of the main screen as the system would, then lets a
        // second pass.
        phone.start(tappedNotification());
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof WebViewActivity);
        assertEquals(Backend.url() + "web/bridge-demo.html", phone.top().getIntent().getStringExtra(WebViewActivity.URL));
        UserSteps.back(phone);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
    }

    @Test
    public void aNotificationTappedWhileTheAppIsClosedStartsItFirst() throws JSONException {
        // Earlier the user started the app, read the guide, agreed and logged in; then closed it.
        UserSteps.grant();
        // The launcher intent first leads to the guide screen, which is left by tapping return.
        phone = Phone.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof GuideActivity);
        phone.click(R.id.ll_return);
        // After agreeing, 6.5 s of phone time pass before the login screen is expected.
        phone.click(R.id.tv_agree).run(6500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
        UserSteps.logIn(phone, "10001", UserSteps.PASSWORD);
        assertTrue(phone.top() instanceof MainActivity);
        // finishAll finishes every activity AppManager tracks. Within the next half second Phone
        // pops each finishing one, so the stack ends up empty.
        AppManager.getInstance().finishAll();
        phone.run(500);
        assertTrue(phone.isEmpty());

        // The click screen sees no main screen and starts the app from its splash, which hands the message on.
        phone = Phone.launch(tappedNotification()).run(6500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof WebViewActivity);
        assertEquals(Backend.url() + "web/bridge-demo.html", phone.top().getIntent().getStringExtra(WebViewActivity.URL));
        // Going back reaches the main screen, so the app built it under the web page.
        UserSteps.back(phone);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
    }
}
