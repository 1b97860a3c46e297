/*
 * Checks the login screen the wallet opens when a screen needs a signed-in user. setLoginIntent
 * puts the wanted screen's class name in the "package" extra, and that intent is then used to
 * build LoginActivity. A wrong password sets login_state to "2" and shows a toast. The same screen
 * then accepts the password that routerJson uses, starts the named screen and finishes itself.
 */
package com.sytalix.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sytalix.finance.activity.LoginActivity;
import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.HSSNApplication;
import com.sytalix.finance.mine.realname.RealNameActivity;
import com.sytalix.finance.tools.EmToFinanceTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletLoginTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    @Test
    public void aPasswordLoginOpensTheScreenAskedFor() throws Exception {
        // The wallet's address as the me tab sets it; no sign-on.
        WalletTestSupport.routerJson("10003");
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The intent this starts is read from the shadow and handed to LoginActivity below,
        // together with its "package" extra.
        screen.setLoginIntent(RealNameActivity.class, new Bundle());
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), open.getStringExtra("package"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.ed_password)).setText("Abc12346");
        login.findViewById(R.id.bn).performClick();
        // login_state is "" after reset, so this wait can end only once the failed attempt has
        // been answered.
        WalletTestSupport.waitFor(() -> "2".equals(EmToFinanceTool.login_state));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.ed_password)).setText("Abc12345");
        login.findViewById(R.id.bn).performClick();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        WalletTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RealNameActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        HSSNApplication app = HSSNApplication.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(app.IS_LOGIN());
        assertEquals("Wang Fang", app.getUserBean().getRealName());
    }
}
