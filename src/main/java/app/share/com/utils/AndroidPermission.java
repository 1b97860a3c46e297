package app.share.com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks a permission and, when it is missing, asks the user for it; the answer is not waited for, so a call
 * returns false until the permission has been granted.
 */
public class AndroidPermission {
    private static final int REQUEST_INTERNET = 101;
    private static final int REQUEST_LOCATION = 102;

    public static boolean accessInternalPermission(Activity activity) {
        return access(activity, REQUEST_INTERNET, Manifest.permission.INTERNET);
    }

    /**
     * True when either the fine or the coarse location may be read.
     */
    public static boolean accessLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return access(activity, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean access(Activity activity, int requestCode, String... permissions) {
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }
}
