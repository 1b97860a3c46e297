/*
 * Robolectric tests of the home page after employee 10001 signs in. The first test reads the daily
 * quote, the app tiles and one badge, the message rows and the section texts. It then taps the
 * popup advert and the floating buoy, and checks that each opens a web page and is counted once by
 * the backend. The second test drags the page downward and expects the reload to bring a different
 * quote. Each test calls SignedIn.main itself, so neither relies on the other's screen state.
 */
package com.zenraren.employee;

import static com.zenraren.employee.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.ui.dialog.HomeBannerDialog;
import com.zenraren.employee.ui.fragment.HomeFragmentSecond;
import com.zenraren.employee.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTilesMessagesQuoteSectionsAndAdverts() {
        Phone phone = SignedIn.main("10001");
        View home = SignedIn.fragment(phone.top(), HomeFragmentSecond.class).getView();
        assertEquals("Well begun is half done.", text(home, R.id.tv_des));
        RecyclerView tiles = home.findViewById(R.id.recycler_view_app);
        assertEquals(Arrays.asList("Wallet", "Loans", "Training", "Handbook", "All"), SignedIn.column(tiles, R.id.tv_name));
        // Only the second tile (index 1, "Loans") is checked for a badge, which must be visible
        // and read 2.
        assertEquals(View.VISIBLE, tiles.getChildAt(1).findViewById(R.id.tv_num).getVisibility());
        assertEquals("2", text(tiles.getChildAt(1), R.id.tv_num));
        LinearLayout messages = home.findViewById(R.id.ll_content);
        // ll_content is a plain LinearLayout, so its child count is the number of message rows
        // built, three here.
        assertEquals(3, messages.getChildCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_unread).getVisibility());
        assertTrue(phone.texts().containsAll(Arrays.asList("Salary credited", "Training courses", "Workplace safety basics",
                "Quality inspector", "Data center", "12850", "Sales volume (t)")));

        // the popup advert: a tap is recorded and opens its link
        HomeFragmentSecond fragment = SignedIn.fragment(phone.top(), HomeFragmentSecond.class);
        // The popup is taken as the first child fragment of the home fragment; if another child
        // fragment came first, this cast would fail.
        HomeBannerDialog popup = (HomeBannerDialog) fragment.getChildFragmentManager().getFragments().get(0);
        popup.getDialog().findViewById(R.id.iv_banner).performClick();
        phone.run(1500);
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals(1, Backend.server().advertClicks("AD2"));
        // Closing the web page brings the main screen back on top, so the buoy below is tapped on
        // a shown home page.
        phone.top().finish();
        phone.run(500);

        // the floating buoy: the same
        View buoy = home.findViewById(R.id.drag_include);
        assertEquals(View.VISIBLE, buoy.getVisibility());
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag, so the
        // buoy treats it as a click.
        long t = SystemClock.uptimeMillis();
        buoy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        buoy.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 40, 0));
        phone.run(1500);
        assertTrue(phone.top() instanceof WebViewActivity);
        // The buoy is tied to the AD1 advert, whose link is the bridge demo page under the
        // backend's address.
        assertEquals(Backend.url() + "web/bridge-demo.html", phone.top().getIntent().getStringExtra(WebViewActivity.URL));
        assertEquals(1, Backend.server().advertClicks("AD1"));
    }

    @Test
    public void pullingTheHomeDownReloadsIt() {
        Phone phone = SignedIn.main("10001");
        View home = SignedIn.fragment(phone.top(), HomeFragmentSecond.class).getView();
        NestedScrollView page = home.findViewById(R.id.scrollView);
        long t = SystemClock.uptimeMillis();
        // The down at y=200 is followed by ten moves of 60 px, ending at y=800 after 200 ms. The
        // up at y=800 finishes a 600 px downward drag on the page, and 3000 ms then leave room for
        // the reload.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int i = 1; i <= 10; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 300, 200 + i * 60, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 300, 800, 0));
        phone.run(3000);
        assertEquals("Small steps every day add up to big results.", text(home, R.id.tv_des));
    }
}
