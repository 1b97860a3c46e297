/*
 * Covers three password flows through the real screens: resetting a forgotten password by SMS,
 * changing the login password after checking the old one, and logging out. Each flow checks
 * screens and toasts on the way and ends by logging in, or by checking what the logout cleared.
 * Password changes are stored by the backend, which is why it is restarted before each test.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.ui.activity.ForgotPwdActivity;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.VerificationActivity;
import com.zenraren.employee.ui.activity.usercenter.AccountSafeActivity;
import com.zenraren.employee.ui.activity.usercenter.PasswordActivity;
import com.zenraren.employee.ui.activity.usercenter.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password by SMS, change of the login password, log out. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void fresh() {
        // A test that changed the password would otherwise leave the next one starting with the
        // wrong password.
        Backend.restart();
    }

    /** Types into the text box of an InputChangeView of the top screen. */
    private static void type(Phone phone, int id, String text) {
        ((EditText) phone.top().findViewById(id).findViewById(R.id.input_password)).setText(text);
    }

    /**
     * The failure message names the screen that was actually on top.
     */
    private static void assertTop(Phone phone, Class<?> screen) {
        assertTrue(String.valueOf(phone.top()), screen.isInstance(phone.top()));
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        UserSteps.grant();
        // Starts at the login screen directly rather than through the launcher.
        Phone phone = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginTest.tapText(phone, phone.top().getString(R.string.screen_forget_password));
        assertTop(phone, ForgotPwdActivity.class);
        EditText number = phone.top().findViewById(R.id.et_user_code).findViewById(R.id.input_password);
        // "1234" followed by a typed space ends up as "123 4", so the field rearranges its own
        // spacing rather than keeping the space where it was typed.
        number.setText("1234");
        number.append(" ");
        assertEquals("123 4", number.getText().toString());
        // The full number then replaces the test input before the code is requested.
        type(phone, R.id.et_user_code, "13800000001");
        phone.click(R.id.login).run(1500);

        assertTop(phone, VerificationActivity.class);
        assertTrue(phone.texts().contains("The code was sent to 13800000001"));
        // Reads the code the backend sent, then types "111111" if that code is "000000" and
        // "000000" otherwise, so the first try is sure to be wrong.
        String code = Backend.server().lastSmsCode("13800000001");
        ((EditText) phone.top().findViewById(R.id.verify_edit)).setText(code.equals("000000") ? "111111" : "000000");
        phone.click(R.id.confirm).run(1500);
        assertTop(phone, VerificationActivity.class);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.top().findViewById(R.id.verify_edit)).setText(code);
        // Lets 600 ms pass before confirming again with the real code.
        phone.run(600).click(R.id.confirm).run(1500);

        assertTop(phone, PasswordActivity.class);
        assertTrue(phone.texts().contains(phone.top().getString(R.string.set_new_password)));
        type(phone, R.id.password, "New12345");
        phone.click(R.id.confirm).run(1500);
        // The success dialog's gotologin button leads back to the login screen.
        assertTrue(UserSteps.dialogTexts().contains(phone.top().getString(R.string.find_password_success)));
        UserSteps.tapInDialog(phone, R.id.gotologin);
        assertTop(phone, LoginActivity.class);

        // Logging in with the new password proves the reset was stored.
        UserSteps.logIn(phone, "10001", "New12345");
        assertTop(phone, MainActivity.class);
    }

    @Test
    public void theLoginPasswordIsChangedAfterTheOldOneIsChecked() {
        Phone phone = UserSteps.mainAs("10001");
        UserSteps.tab(phone, 4);
        phone.click(R.id.user_security);
        assertTop(phone, AccountSafeActivity.class);
        phone.click(R.id.change_password);
        assertTop(phone, PasswordActivity.class);

        type(phone, R.id.password, "Abc99999");
        phone.click(R.id.confirm).run(1500);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.password, "Abc12345");
        phone.click(R.id.confirm).run(1500);
        assertTrue(phone.texts().contains(phone.top().getString(R.string.input_login_new_pwd)));

        // The eight-digit "12345678" is refused with the password_have_to message, and "New12345"
        // is accepted.
        type(phone, R.id.password, "12345678");
        phone.click(R.id.confirm).run(1000);
        assertEquals(phone.top().getString(R.string.password_have_to), ShadowToast.getTextOfLatestToast());
        type(phone, R.id.password, "New12345");
        phone.click(R.id.confirm).run(1500);
        assertTrue(UserSteps.dialogTexts().contains(phone.top().getString(R.string.changePwsSuccess)));
        UserSteps.tapInDialog(phone, R.id.gotologin);
        assertTop(phone, LoginActivity.class);

        // After the change the old password fails, and after a 700 ms pause the new one logs in.
        UserSteps.logIn(phone, "10001", "Abc12345");
        assertEquals("Wrong employee number or password", ShadowToast.getTextOfLatestToast());
        phone.run(700);
        UserSteps.logIn(phone, "10001", "New12345");
        assertTop(phone, MainActivity.class);
    }

    @Test
    public void loggingOutClearsTheSessionAndShowsTheLoginScreen() {
        Phone phone = UserSteps.mainAs("10001");
        UserSteps.tab(phone, 4);
        phone.click(R.id.my_setting);
        assertTop(phone, SettingActivity.class);
        phone.click(R.id.login);
        assertTrue(UserSteps.dialogTexts().contains(phone.top().getString(R.string.are_you_sure_log_out)));
        UserSteps.tapInDialog(phone, R.id.tv_ok);
        phone.run(1500);

        assertTop(phone, LoginActivity.class);
        // The token and token key read back empty. IS_FIRST_LOGIN reads true with true as its
        // default, so it is either true or no longer stored.
        MMKVUtils settings = MMKVUtils.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("", settings.getString(Constant.USER_TOKEN, ""));
        assertEquals("", settings.getString(Constant.USER_TOKEN_KEY, ""));
        assertTrue(settings.getBoolean(Constant.IS_FIRST_LOGIN, true));
    }
}
