package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.ui.activity.usercenter.ClosePatternPswActivity;
import com.zenraren.employee.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.feature.sdk.UniMPActivity;

/** Opening an app through the router, one test per start type; the tiles are Wallet, Loans, Training, Handbook, All. */
@RunWith(RobolectricTestRunner.class)
public class OpenAppTest {
    private static final String LOANS = "com.dralevo.finance_loan_lib.ui.FLMainActivity";

    @Test
    public void aNativeAppOpensItsScreenByClassName() {
        Phone phone = SignedIn.tapTile(SignedIn.main("10001"), 1);
        assertTrue(phone.top() instanceof FLMainActivity);
    }

    @Test
    public void aWebAppOpensTheWebPage() {
        Phone phone = SignedIn.tapTile(SignedIn.main("10001"), 3);
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals(Backend.url() + "web/bridge-demo.html", phone.top().getIntent().getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void aModuleOpensTheWalletSignedOnWithTheSignData() {
        Phone phone = SignedIn.tapTile(SignedIn.main("10001"), 0);
        assertEquals("com.sytalix.finance.activity.MainActivity", phone.top().getClass().getName());
        assertTrue(phone.texts().contains("1280.50"));
    }

    @Test
    public void aMiniProgramFromACourseStartsWithTheUsersArguments() {
        Phone phone = SignedIn.main("10001");
        RecyclerView courses = phone.top().findViewById(R.id.home_course_layout).findViewById(R.id.recyclerView);
        courses.getChildAt(0).performClick();
        phone.run(3000);
        assertTrue(phone.top() instanceof UniMPActivity);
        assertEquals("appid: __UNI__EMPLOY_TRAIN", phone.texts().get(0));
        JSONObject args = JSON.parseObject(phone.texts().get(2).substring("arguments: ".length()));
        assertEquals("pages/plan/detail?trainPlanId=C1", args.getString("redirectPath"));
        assertEquals("10001", args.getString("empNo"));
        assertEquals(MMKVUtils.getInstance(phone.top()).getString("user_token", ""), args.getString("token"));
        assertTrue(Backend.server().checkWalletSign("10001", args.getString("randomNumber"), args.getString("timestamp")));
    }

    @Test
    public void aLockedAppAsksForTheGestureFirst() {
        SignedIn.as("10001");
        MMKVUtils mmkv = MMKVUtils.getInstance(RuntimeEnvironment.getApplication());
        mmkv.putBoolean("10001gesture_flg", true);
        mmkv.putBoolean("10001" + LOANS, true);
        String[] pattern = {"0 0", "0 1", "0 2", "1 2"};
        mmkv.putInt("10001data_size", pattern.length);
        for (int i = 0; i < pattern.length; i++) mmkv.putString("10001data_" + i, pattern[i]);

        Phone phone = SignedIn.tapTile(SignedIn.open(), 1);
        assertTrue(phone.top() instanceof ClosePatternPswActivity);

        draw(phone.top().findViewById(R.id.gesture), pattern);
        phone.run(2000);
        assertTrue(phone.top() instanceof FLMainActivity);
    }

    /** Draws a pattern of "column row" points on the gesture panel (3x3 cells below its top panel). */
    private static void draw(View panel, String[] points) {
        float cell = panel.getWidth() / 3f;
        float top = panel.getHeight() - panel.getWidth();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            String[] p = points[Math.min(i, points.length - 1)].split(" ");
            float x = (Integer.parseInt(p[0]) + 0.5f) * cell;
            float y = (Integer.parseInt(p[1]) + 0.5f) * cell + top;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < points.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
        }
    }
}
