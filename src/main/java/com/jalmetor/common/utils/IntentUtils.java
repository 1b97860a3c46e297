package com.jalmetor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Starting pages: the app's own, the system settings page of this app, and the dialer.
 */
public class IntentUtils {

    /**
     * Opens this app's page in the system settings (its permissions are there). From an Activity
     * the page is opened for requestCode, so the Activity hears when the user comes back.
     */
    public static void toSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, Class<?> toActivity) {
        startActivity(context, toActivity, null);
    }

    /**
     * Starts toActivity with the bundle's extras (none if null); from a non-Activity context in a
     * new task.
     */
    public static void startActivity(Context context, Class<?> toActivity, Bundle bundle) {
        Intent intent = new Intent(context, toActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
