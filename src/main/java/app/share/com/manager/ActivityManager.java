package app.share.com.manager;

import android.app.Activity;

import com.jalmetor.common.manager.AppManager;

/**
 * The activity stack of this library's pages, handed on to the common AppManager so there is one stack. The
 * application registers AppManager's lifecycle listener, which already adds each activity when it is created and
 * drops it when it is destroyed; the calls here only cover an activity that listener has not seen.
 */
public class ActivityManager {

    private static ActivityManager activityManager;

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        if (AppManager.getInstance().getCurrent() != activity) {
            AppManager.getInstance().add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        AppManager.getInstance().remove(activity);
    }

    public Activity getCurrentActivity() {
        return AppManager.getInstance().getCurrent();
    }
}
