package com.zenraren.employee.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防止重复点击
 */
public class AntiShakeUtils {
    /**
     * A second click on the same view within this many milliseconds of its last accepted click is
     * refused.
     */
    private static final long INTERVAL = 1000;

    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * @return true when the click comes too soon after the view's last accepted click and should
     * be ignored; refused clicks do not restart the interval
     */
    public static boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastClickTimes.put(view, now);
        return false;
    }
}
