/* Stand-in for SmartRefreshLayout v1 (not served): only what this project calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a SmartRefreshLayout calls on its header and footer. */
public interface RefreshInternal {
    /** The view the layout shows (above the content for a header, below it for a footer). */
    View getView();

    /** Colors resolved from setPrimaryColorsId: background first, then the accent color. */
    void setPrimaryColors(int... colors);

    /**
     * The header or footer is being pulled (isDragging) or animated: offset is how far it shows in
     * pixels, percent is offset / height (1 = fully out, at which point a release starts it).
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** A refresh or load-more has started and the view stays fully out until it finishes. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load-more has finished; returns how many ms to stay out before hiding. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
