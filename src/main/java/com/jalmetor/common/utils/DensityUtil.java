package com.jalmetor.common.utils;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen.
 */
public class DensityUtil {

    /**
     * Rounded to the nearest pixel, e.g. 0.5dp is 1px on a 2x screen.
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
