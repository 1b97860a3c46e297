// stand-in for UIWidget (com.aries.ui, not served), only what this project calls.
package com.aries.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** Display cutout (notch) size from the window insets; 0 without a cutout or before API 28. */
public class NotchUtil {

    public static int getSafeInsetTop(Activity activity) {
        if (activity == null) {
            return 0;
        }
        return getSafeInsetTop(activity.getWindow().getDecorView());
    }

    public static int getSafeInsetTop(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = view.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
