/*
 * LinearLayoutManager whose smooth scrolls bring the target item's center to the center of the
 * list. They move at 150 ms per inch of travel, scaled by screen density.
 */
package com.zenraren.employee.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // super starts a default smooth scroll. Starting the centering scroller right after stops
        // it, since a layout manager runs one smooth scroller at a time.
        super.smoothScrollToPosition(recyclerView, state, position);
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // This value reaches calculateDtToFit as snapPreference, which the override below does
            // not read.
            return SNAP_TO_START;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Asks the enclosing layout manager for the direction toward a target that is not yet
            // laid out.
            return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

            // Returns the gap between the box center and the view center. For example, box 0..1000
            // and view 100..300 give 500 - 200 = 300, shifting the view 300 px so its center lands
            // at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * The float cast keeps the division from truncating. At 480 dpi each pixel takes 150 / 480
         * = 0.3125 ms, so a 1000 px scroll lasts about 313 ms.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //返回滑动一像素需要的时间（按每英寸 150 毫秒计算）
            //滑动过快 将其减慢（速度数值变大）
            //滑动过慢 将其加快（速度数值变小）
            return (float) 150 / displayMetrics.densityDpi;
        }
    }
}
