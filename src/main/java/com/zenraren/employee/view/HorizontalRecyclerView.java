/*
 * A RecyclerView that takes over touch moves that are more horizontal than vertical, so it can
 * scroll sideways inside a vertically scrolling parent. The position is recorded on the down
 * event. Each later move is measured against that point and compared along both axes.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView水平滑动，上下滑动冲突解决
 *
 */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Both values are set only on ACTION_DOWN, so each move is measured from where the touch
     * started, not from the previous move.
     */
    private float lastY;
    private float lastX;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean isParentIntercetor = super.onInterceptTouchEvent(e);

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = Math.abs(e.getX() - lastX);
                float offsetY = Math.abs(e.getY() - lastY);
                if (offsetX > 0 || offsetY > 0) {
                    // Example: a down at (100,200) followed by a move to (130,210) gives offsetX
                    // 30 and offsetY 10, so the parent is told not to intercept and this view
                    // claims the gesture. Equal offsets keep super's result.
                    if (offsetX > offsetY) {
                        requestDisallowInterceptTouchEvent(true);// 设置父布局不拦截事件
                        isParentIntercetor = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On up the gesture is not intercepted, so the release goes to the child. Other
                // actions, such as cancel, return super's result unchanged.
                isParentIntercetor = false;
                break;
        }
        return isParentIntercetor;
    }

}
