/*
 * Robolectric tests of the login screen: a correct login, refused input, the initial password that
 * must be changed by SMS, a typed server address, and the call-service dialog. Before each test
 * the backend restarts, UserSteps.grant runs and a fresh LoginActivity is launched, so no session
 * carries over. What a login keeps is read back from MMKV through setting(). tapText and find
 * search the top window's views for a label, so a test can tap by shown text.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zhouyou.http.EasyHttp;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Log in, the forced password change (5006), the hidden server address and the call-service dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set anew by loginScreen before each test.
     */
    private Phone phone;

    @Before
    public void loginScreen() {
        Backend.restart();
        UserSteps.grant();
        phone = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * A missing key reads as "", so an empty result means the login stored nothing under that key.
     */
    private static String setting(String key) {
        return MMKVUtils.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** Taps the text view of the top screen that shows this text. */
    static void tapText(Phone phone, String text) {
        find(phone.top().getWindow().getDecorView(), text).performClick();
        phone.run(500);
    }

    /**
     * Depth-first search that returns the first TextView, buttons included, whose text matches
     * exactly, or null. tapText calls performClick on the result, so text that is not shown fails
     * with a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rightCredentialsKeepTheSessionAndOpenTheMainScreen() {
        UserSteps.logIn(phone, "10001", "Abc12345");
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        assertEquals("10001", setting(Constant.USER_EMPNO));
        assertEquals("2001", setting(Constant.USER_ID));
        // The token and token key change with each login, so only their length, 32 characters
        // each, is checked.
        assertEquals(32, setting(Constant.USER_TOKEN).length());
        assertEquals(32, setting(Constant.USER_TOKEN_KEY).length());
        // The default here is true, so reading false proves that the login wrote the flag.
        assertFalse(MMKVUtils.getInstance(RuntimeEnvironment.getApplication()).getBoolean(Constant.IS_FIRST_LOGIN, true));
        phone.run(1500);
        assertTrue(phone.texts().contains("Zhang Wei"));
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        // With both fields empty, the tap must not reach the server, and no toast appears.
        phone.click(R.id.login).run(700);
        assertNull(ShadowToast.getLatestToast());
        UserSteps.logIn(phone, "10001", "");
        assertNull(ShadowToast.getLatestToast());
        // The wait lets the earlier attempt finish before the wrong-password login below.
        phone.run(700);

        UserSteps.logIn(phone, "10001", "Abc99999");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("Wrong employee number or password", ShadowToast.getTextOfLatestToast());
        // A failed login leaves no token stored.
        assertEquals("", setting(Constant.USER_TOKEN));
    }

    @Test
    public void theInitialPasswordMustBeChangedBySmsBeforeLoggingIn() {
        UserSteps.logIn(phone, "10002", "Init1234");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("Please change your initial password", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText mobile = dialog.findViewById(R.id.tv_phone);
        assertEquals("13800000002", mobile.getText().toString());

        // back leaves the dialog up; turning the phone while the code is on its way closes it, and the answer
        // still comes without a crash
        dialog.findViewById(R.id.tv_verify).performClick();
        // A back key on the dialog must leave it showing.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        // The turn happens while the code request is pending. Afterwards no dialog shows, yet the
        // send-success toast still arrives.
        phone.turn().run(1000);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(phone.top().getString(R.string.send_success_text), ShadowToast.getTextOfLatestToast());
        // Logging in again with the initial password brings the change dialog back for the rest of
        // the test.
        UserSteps.logIn(phone, "10002", "Init1234");
        dialog = ShadowDialog.getLatestDialog();

        UserSteps.tapInDialog(phone, R.id.tv_verify);
        phone.run(1000);
        // The backend keeps the last code it sent to this mobile, and the test types that code
        // into the dialog.
        String code = Backend.server().lastSmsCode("13800000002");
        ((EditText) dialog.findViewById(R.id.verify_edit)).setText(code);
        ((EditText) dialog.findViewById(R.id.clear_edit)).setText("New12345");
        UserSteps.tapInDialog(phone, R.id.confirm);
        phone.run(2000);
        assertEquals(phone.top().getString(R.string.changePwsSuccess_relogin), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // After the change, the old password is refused and the new one opens the main screen.
        UserSteps.logIn(phone, "10002", "Init1234");
        assertEquals("Wrong employee number or password", ShadowToast.getTextOfLatestToast());
        phone.run(700);
        UserSteps.logIn(phone, "10002", "New12345");
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
    }

    @Test
    public void aTypedServerAddressIsUsedAtOnce() {
        // Port 0 lets the system pick a free port, and the typed address is built from the port
        // actually bound.
        BackendServer other = BackendServer.start(0);
        String address = "http://127.0.0.1:" + other.port() + "/";
        try {
            // A long press on the logo opens the address dialog, which must show the current
            // backend URL first.
            phone.top().findViewById(R.id.iv_logo).performLongClick();
            phone.run(500);
            EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
            assertEquals(Backend.url(), edit.getText().toString());
            edit.setText(address);
            UserSteps.tapInDialog(phone, R.id.save);
            assertEquals(address, setting(Constant.IP));

            // the first server goes away: only the typed address can answer the login
            Backend.stop();
            UserSteps.logIn(phone, "10001", "Abc12345");
            assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        } finally {
            other.stop();
            ApiConstant.base_url = Backend.url();
            EasyHttp.getInstance().setBaseUrl(ApiConstant.base_url);
        }
    }

    @Test
    public void theServiceLineIsDialledAfterConfirming() {
        tapText(phone, phone.top().getString(R.string.screen_have_question));
        assertEquals(Arrays.asList("Call customer service?", "400-000-0000", "Cancel", "OK"), UserSteps.dialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Robolectric records the started intent instead of opening a dialer, so the dial action
        // and its tel: data can be read back.
        Intent dial = shadowOf(phone.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
