/*
 * Click listener that drops clicks arriving sooner than delayTime milliseconds after the previous
 * click and forwards the rest to singleClick.
 */
package app.share.com.event;

import android.view.View;

/**
 * 防暴力点击
 */

public abstract class OnClickEvent implements View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes, since the current time minus 0 far exceeds
     * the delay.
     */
    public long lastTime;
    public long delayTime = 500;
    public static final long longDelayTime = 1000;

    public OnClickEvent() {
    }

    public OnClickEvent(boolean longDelayTime) {
        if (longDelayTime) {
            this.delayTime = OnClickEvent.longDelayTime;
        }
    }

    @Override
    public void onClick(View v) {
        if (onDoubClick()) {
            return;
        }
        singleClick(v);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public abstract void singleClick(View v);

    /**
     * 是否为间隔时间内的重复点击
     *
     * @return
     */
    public boolean onDoubClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean isDoubClick = (currentClickTime - lastTime) < delayTime;
        // Updated even for dropped clicks. With a 500 ms delay and taps at 1000, 1300 and 1600,
        // the gaps of 300 ms both fall under 500, so steady fast tapping keeps being dropped.
        lastTime = currentClickTime;
        return isDoubClick;
    }
}
