/*
 * Checks that the banner's auto-advance wraps round. BannerActivity shows three text pages and
 * records the real position passed to each click. The test moves the main looper's clock one
 * interval at a time. The pager's item index keeps growing while the page shown is the index
 * modulo 3. So after three steps the pager shows "A" at a new index, and a click there still
 * reports position 0.
 */
package com.zenraren.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenraren.banner.holder.MZViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MZBannerViewTest {

    /** The banner's auto-advance interval. */
    private static final Duration DELAY = Duration.ofSeconds(3);

    /** Shows a three-page banner the way GuideActivity does: setPages, a click listener, start. */
    public static class BannerActivity extends Activity {
        /**
         * Read by the test to reach the pager and the adapter.
         */
        MZBannerView<String> banner;
        /**
         * Positions passed to the click listener, in the order of the clicks.
         */
        final List<Integer> clicked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            banner = new MZBannerView<>(this, null);
            FrameLayout root = new FrameLayout(this);
            // A fixed height of 400 pixels inside the full-width frame gives the banner a nonzero
            // size to lay its pages out in.
            root.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400));
            setContentView(root);
            banner.setPages(Arrays.asList("A", "B", "C"), TextHolder::new);
            banner.getAdapter().setPageClickListener((view, position) -> clicked.add(position));
            banner.start();
        }
    }

    public static class TextHolder implements MZViewHolder<String> {
        @Override
        public View createView(Context context) {
            // Each page is a plain TextView, so the test finds pages by their text.
            return new TextView(context);
        }

        @Override
        public void onBind(Context context, View view, int position, String data) {
            ((TextView) view).setText(data);
        }
    }

    @Test
    public void bannerLoopsFromLastPageToFirst() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        ViewPager pager = activity.banner.getViewPager();
        assertEquals(3, activity.banner.getAdapter().getRealCount());
        int start = pager.getCurrentItem();
        // The starting item index maps to page "A", real position 0.
        assertEquals(0, start % 3);

        // A, then B, C and A again: every step moves forward, and after the last page comes the first.
        for (int step = 1; step <= 3; step++) {
            // Each 3-second advance of the looper clock must move the pager exactly one item
            // forward; step 3 lands on start + 3, which is 0 modulo 3 and shows page A again.
            shadowOf(Looper.getMainLooper()).idleFor(DELAY);
            assertEquals(start + step, pager.getCurrentItem());
        }
        assertEquals(0, pager.getCurrentItem() % 3);

        // The page now shown is "A" again (the first "A" is out of the pager's kept pages), and a click
        // on it reports the real position 0.
        TextView shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof TextView && "A".contentEquals(((TextView) child).getText())) {
                // Fails if two kept children show "A", so the match found is the one page now
                // displayed.
                assertNull(shown);
                shown = (TextView) child;
            }
        }
        assertNotNull(shown);
        shown.performClick();
        // The listener gets 0, the real position, not the pager index start + 3.
        assertEquals(Arrays.asList(0), activity.clicked);
    }
}
