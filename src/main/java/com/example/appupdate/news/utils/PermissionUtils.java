/*
 * Checks runtime permissions and opens the app's system settings page. isGranted stores the
 * application context in a static field that openAppSettings reads, so openAppSettings must follow
 * at least one isGranted call.
 */
package com.example.appupdate.news.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * <pre>
 *     desc  : 权限相关工具类
 * </pre>
 */
public final class PermissionUtils {

    private static Context sApplication;

    private PermissionUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return whether the permission is granted.
     */
    public static boolean isGranted(Context context, final String... permissions) {
        // With no permissions passed, the loop is skipped and the result is true.
        sApplication = context.getApplicationContext();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return whether the permission is granted.
     */
    private static boolean isGranted(Context context, final String permission) {
        // Below Android 6.0, permissions are granted at install time, so every check passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat
                        .checkSelfPermission(context.getApplicationContext(), permission) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Open the application's settings.
     */
    public static void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + sApplication.getPackageName()));
        // NEW_TASK is needed because the application context is not an activity.
        sApplication.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
