/*
 * Passes a click on to singleClick only when at least delayTime has passed since the previous
 * click, 500 ms or 1000 ms with the long delay.
 */
package com.jalmetor.common.event;

import android.view.View;

public abstract class OnClickEvent implements View.OnClickListener {

    public long delayTime = 500;
    public static final long longDelayTime = 1000;

    public long lastTime;

    public OnClickEvent() {
    }

    public OnClickEvent(boolean isLongDelay) {
        if (isLongDelay) {
            delayTime = longDelayTime;
        }
    }

    @Override
    public void onClick(View v) {
        if (onDoubClick()) {
            return;
        }
        singleClick(v);
    }

    public boolean onDoubClick() {
        // 当前时间
        long currentTime = System.currentTimeMillis();
        // 是否过快操作
        boolean flag = (currentTime - lastTime) < delayTime;
        // Updated on blocked taps too, so taps 300 ms apart stay blocked after the first.
        lastTime = System.currentTimeMillis();
        return flag;
    }

    public abstract void singleClick(View view);


}
