/*
 * Opens apps through the router, one test per start type, each starting from a main screen signed
 * in as employee 10001 and checking which screen ends up on top and what it shows. The tile index
 * chooses the app by its place in the tile list described on the class.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.jalmetor.common.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.feature.sdk.UniMPActivity;

/** Opening an app through the router, one test per start type (the web type: WebViewTest); the tiles are Wallet, Loans, Training, Handbook, All. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {
    @Test
    public void aNativeAppOpensItsScreenByClassName() {
        // Tile 1 is Loans, a native app opened by its activity class.
        Phone phone = SignedIn.tapTile(SignedIn.main("10001"), 1);
        assertTrue(phone.top() instanceof FLMainActivity);
    }

    @Test
    public void aModuleOpensTheWalletSignedOnWithTheSignData() {
        // Tile 0 is Wallet. The screen is checked by class name, and the balance text shows it
        // loaded data after signing on.
        Phone phone = SignedIn.tapTile(SignedIn.main("10001"), 0);
        assertEquals("com.sytalix.finance.activity.MainActivity", phone.top().getClass().getName());
        assertTrue(phone.texts().contains("1280.50"));
    }

    @Test
    public void aMiniProgramFromACourseStartsWithTheUsersArguments() {
        Phone phone = SignedIn.main("10001");
        RecyclerView courses = phone.top().findViewById(R.id.home_course_layout).findViewById(R.id.recyclerView);
        // Taps the first course row and gives it three seconds to start the mini program.
        courses.getChildAt(0).performClick();
        phone.run(3000);
        assertTrue(phone.top() instanceof UniMPActivity);
        // The mini program screen lists the app id first and the arguments at index 2.
        assertEquals("appid: __UNI__EMPLOY_TRAIN", phone.texts().get(0));
        JSONObject args = JSON.parseObject(phone.texts().get(2).substring("arguments: ".length()));
        assertEquals("pages/plan/detail?trainPlanId=C1", args.getString("redirectPath"));
        assertEquals("10001", args.getString("empNo"));
        // The token passed to the mini program must equal the one stored under "user_token".
        assertEquals(MMKVUtils.getInstance(phone.top()).getString("user_token", ""), args.getString("token"));
        assertTrue(Backend.server().checkWalletSign("10001", args.getString("randomNumber"), args.getString("timestamp")));
    }
}
