/*
 * Floating draggable container. A press records where the finger landed, and moving more than 10
 * pixels drags the view with the finger, kept inside the screen width and a height that leaves out
 * the status and navigation bars. Releasing after a drag animates the view to the nearest of the
 * top edge, the bottom edge or the side of the screen it sits on. A press and release that never
 * crosses the threshold reports a click to OnDragClickListener instead. maxHeight is set in init
 * and then reduced in onSizeChanged, so the drag bounds depend on both having run.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.aries.ui.util.StatusBarUtil;
import com.jalmetor.common.utils.ScreenUtils;

public class DragActionView extends LinearLayout {

    /**
     * maxWidth is the screen width in pixels, maxHeight is the usable height limit for the view's
     * top, and statusHeight is the status bar height in pixels.
     */
    private int maxWidth, maxHeight, statusHeight;
    /**
     * Raw screen coordinates of the last down, used only to test the 10-pixel drag threshold.
     */
    float rawX = 0, rawY = 0;
    private int width, height;
    /**
     * Touch position inside the view at the down; subtracting it from later raw positions keeps
     * the same point of the view under the finger.
     */
    private float downX, downY;
    private boolean isDrag;
    private OnDragClickListener listener;
    private int screenWidthHalf;

    public DragActionView(Context context) {
        super(context);
        init();
    }

    public DragActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxWidth = ScreenUtils.getScreenWidth(getContext());
        screenWidthHalf = maxWidth / 2;
        statusHeight = StatusBarUtil.getStatusBarHeight();
        maxHeight = ScreenUtils.getScreenHeight(getContext()) - statusHeight - getNavigationBarHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Subtracting the change in the view's height keeps maxHeight as the largest top Y at which
        // the whole view still fits.
        maxHeight -= h - oldh;
    }

    public int getNavigationBarHeight() {
        // Returns 0 when the platform boolean config_showNavigationBar is absent or false;
        // otherwise returns the navigation_bar_height dimension in pixels.
        int result = 0;
        // 系统配置显示导航栏时，取导航栏高度
        int showId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId != 0 && getResources().getBoolean(showId)) {
            int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = 0, y = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset for each gesture so that a previous drag does not turn this press into a
                // drag; any view animation is also cleared before the new gesture starts.
                isDrag = false;
                clearAnimation();
                downX = event.getX();
                downY = event.getY();
                rawX = event.getRawX();
                rawY = event.getRawY();
                return true;//让控件始终在touch序列中
            case MotionEvent.ACTION_MOVE:
                // 如果位移量大于一定值，则认定当前状态为拖动
                x = event.getRawX() - downX;
                // New top-left position is the raw finger position minus the down offset. For
                // example, down at (20, 30) inside the view and finger now at raw (300, 500) gives
                // x = 280, y = 470, before clamping to 0..maxWidth-width and 0..maxHeight.
                y = event.getRawY() - downY;
                // The threshold is measured from the down point in screen pixels. Once exceeded,
                // isDrag stays set until the next down.
                if (isDrag || Math.abs(event.getRawX() - rawX) > 10 || Math.abs(event.getRawY() - rawY) > 10) {
                    isDrag = true;
                } else {
                    isDrag = false;
                }
                if (isDrag) {
                    //不允许拖动到屏幕外
                    if (x < 0)
                        x = 0;
                    else if (width + x > maxWidth)
                        x = maxWidth - width;

                    // The bottom bound maxHeight keeps the whole view within the usable height
                    // measured in init.
                    if (y < 0)
                        y = 0;
                    else if (y > maxHeight)
                        y = maxHeight;
                    setY(y);
                    setX(x);
                }
                // Returning false while under the threshold leaves small moves unconsumed.
                return isDrag;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    //拖动完成时的位置
                    x = event.getRawX() + (width / 2 - event.getX());
                    // Center of the view at release: the raw finger position plus the offset from
                    // the touch point to the middle, with y shifted up by the status bar height.
                    // Distance to the nearer side is compared with y (top) and maxHeight - y
                    // (bottom). For example, maxWidth 1080 and center (900, 100) is on the right
                    // half with side distance 180; 100 < 180, so the view snaps to the top.
                    y = event.getRawY() - statusHeight + (height / 2 - event.getY());
                    //吸边：根据位置进行靠左还是靠右来
                    if (x > maxWidth / 2) {
                        //x轴最小误差（与上边的距离）
                        if (y < maxWidth - x) {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).y(statusHeight).start();
                        } //y轴最小误差（与下边的距离）
                        else if (maxHeight - y < maxWidth - x) {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).y(maxHeight).start();
                        } //x轴最小误差（与右边的距离）
                        else {
                            // xBy(maxWidth - width - getX()) ends with the view's right edge at
                            // maxWidth.
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(maxWidth - width - getX()).start();
                        }
                    } else {
                        //x轴最小误差（与上边的距离）
                        if (y < x) {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).y(statusHeight).start();
                        } //y轴最小误差（与下边的距离）
                        else if (maxHeight - y < x) {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).y(maxHeight).start();
                        } //x轴最小误差（与左边的距离）
                        else {
                            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).x(0).start();
                        }
                    }
                } else {
                    if (null != listener) {
                        // Reached only when no move crossed the threshold, so a press and release
                        // counts as a click and the method returns false.
                        listener.onClick(this);
                    }
                }
                return isDrag;
            default:
                break;
        }
        // Cancel and any other actions fall through to LinearLayout's default handling.
        return super.onTouchEvent(event);
    }

    public void setOnDragClickListener(OnDragClickListener listener) {
        this.listener = listener;
    }

    public interface OnDragClickListener {
        void onClick(View view);
    }
}
