package app.share.com.utils;

import android.os.Build;

/**
 * The phone's maker, model and Android version, as sent to the server.
 */
public class DeviceUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }
}
