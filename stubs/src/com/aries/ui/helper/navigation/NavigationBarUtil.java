// stand-in for UIWidget (com.aries.ui, not served), only what this project calls.
package com.aries.ui.helper.navigation;

import android.app.Activity;
import android.view.View;

/** Hides or shows the navigation bar through the decor view's system UI flags. */
public class NavigationBarUtil {

    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void hideNavigationBar(Activity activity, boolean hide) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(hide ? flags | HIDE_FLAGS : flags & ~HIDE_FLAGS);
    }
}
