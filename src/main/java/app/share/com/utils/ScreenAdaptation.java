/*
 * Rescales each newly created activity's display metrics so that one dp equals the screen width in
 * pixels divided by 360. register() adds a lifecycle listener to the application; only its
 * onActivityCreated acts, handing the activity's metrics to adapt. adapt takes the width and font
 * ratio from the application's metrics and writes density, scaledDensity and densityDpi into the
 * activity's metrics.
 */
package app.share.com.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: every activity gets a density at which the screen is DESIGN_WIDTH_DP wide, so
 * layouts drawn for that width fill any screen the same way. Font scale is kept.
 */
public class ScreenAdaptation {
    private static final float DESIGN_WIDTH_DP = 360f;

    private final Application application;

    public ScreenAdaptation(Application application) {
        this.application = application;
    }

    public void register() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The activity's own metrics object is changed, so views inflated through its
                // resources afterwards use the new density.
                adapt(activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void adapt(DisplayMetrics metrics) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Example: 1080 px wide gives density 3.0; 720 px gives 2.0.
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // The ratio keeps the user's font size setting: font scale 1.15 with density 3.0 gives
        // scaledDensity 3.45.
        float fontScale = appMetrics.scaledDensity / appMetrics.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        // 160 dpi is the baseline where 1 dp is 1 px; the cast truncates, so 411 px gives density
        // 1.1417 and densityDpi 182.
        metrics.densityDpi = (int) (160 * density);
    }
}
