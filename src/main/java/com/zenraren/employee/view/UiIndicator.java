/*
 * Draws page dots for a ViewPager it listens to after attachToViewPager. onPageSelected reduces
 * the pager position to a dot index and redraws; onDraw reads the page count from the adapter
 * again each time, so a changed adapter shows on the next draw.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.R;

/**
 * A row of page dots under a ViewPager: the current page's dot is long and red, the others are
 * small grey dots. A looping banner adapter counts its real pages.
 */
public class UiIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int current;

    public UiIndicator(Context context) {
        this(context, null);
    }

    public UiIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void attachToViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Unhooks from a previous pager so only the current one moves the dots.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Syncs the dots with the pager's position now instead of waiting for the first page
        // change.
        onPageSelected(viewPager.getCurrentItem());
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof MZBannerView.MZPagerAdapter) {
            return ((MZBannerView.MZPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onPageSelected(int position) {
        int count = getCount();
        // Looping adapters report positions beyond the real count: with 3 real pages, position 7
        // selects dot 1. A zero count maps to 0 and avoids dividing by zero.
        current = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // No dots are drawn for zero or one page.
        if (count <= 1) {
            return;
        }
        float dot = 5 * density;
        float selected = 12 * density;
        float gap = 4 * density;
        // Total width is one long dot plus the other dots and all gaps: with 4 pages at density 2,
        // 24 + 3 × (10 + 8) = 78 px, which x then centres.
        float width = selected + (count - 1) * (dot + gap);
        float x = (getWidth() - width) / 2f;
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? selected : dot;
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.app_main_color : R.color.common_gray_cc));
            canvas.drawRoundRect(x, top, x + w, top + dot, dot / 2, dot / 2, paint);
            x += w + gap;
        }
    }
}
