/*
 * Covers the wallet entry. With a valid signature from the main server, the router starts the hub
 * from the host screen, the user is logged in, and login_state becomes "0". The hub then shows the
 * server's balances and the user's name. With the signature replaced, login_state becomes "2", a
 * toast asks the user to re-enter, and no screen is started.
 */
package com.sytalix.finance;

import static com.sytalix.finance.WalletTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.sytalix.finance.activity.MainActivity;
import com.sytalix.finance.base.HSSNApplication;
import com.sytalix.finance.tools.EmToFinanceTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletSignOnTest {

    @Before
    public void fresh() {
        WalletTestSupport.reset();
    }

    @Test
    public void signOnOpensTheHubWithTheBalances() throws Exception {
        // signOn enters the wallet for 10001 and returns the intent that the host screen started.
        Intent hub = WalletTestSupport.signOn();
        assertEquals(WalletTestSupport.HUB, hub.getComponent().getClassName());
        assertTrue(HSSNApplication.getInstance(RuntimeEnvironment.getApplication()).IS_LOGIN());
        assertEquals("0", EmToFinanceTool.login_state);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, hub).setup().get();
        // Waiting on the balance lets the hub's answer be handled before the total and name are
        // checked.
        WalletTestSupport.waitFor(() -> text(main, R.id.balance_money).equals("1280.50"));
        assertEquals("6580.50", text(main, R.id.total_money));
        assertEquals("Zhang Wei", text(main, R.id.name));

        ListView list = main.findViewById(R.id.listView);
        assertEquals(5, list.getAdapter().getCount());
        // getView(2, ...) builds the third row, the real-name entry, afresh from the adapter.
        View realName = list.getAdapter().getView(2, null, list);
        assertEquals(main.getString(R.string.activity_real_name), text(realName, R.id.name));
        assertEquals(main.getString(R.string.finance_main_verified), text(realName, R.id.txt));
    }

    @Test
    public void aBadSignatureLeavesTheUserOut() throws Exception {
        JSONObject router = WalletTestSupport.routerJson("10001");
        // Only randomNumber is replaced, while empNo, timestamp and domain stay as the server gave
        // them, so the signature alone makes the difference.
        router.put("randomNumber", "not-the-signature");
        // As in signOn, the host is built before entering, so a hub started from it would be
        // recorded; the last check finds none.
        Activity host = WalletTestSupport.host();
        WalletTestSupport.enterWallet(router);

        // login_state is "" after reset, so the wait ends once the entry has been answered either
        // way.
        WalletTestSupport.waitFor(() -> !EmToFinanceTool.login_state.isEmpty());
        assertEquals("2", EmToFinanceTool.login_state);
        assertEquals("签名无效或已过期，请重新进入钱包", ShadowToast.getTextOfLatestToast());
        assertFalse(HSSNApplication.getInstance(RuntimeEnvironment.getApplication()).IS_LOGIN());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
