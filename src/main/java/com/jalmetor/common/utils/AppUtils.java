package com.jalmetor.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's name and version.
 */
public class AppUtils {

    /**
     * The app's label, as the launcher shows it.
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * The manifest's versionName, "" if it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A version name as a number that orders versions: the first three dot-separated parts weigh
     * 10000, 100 and 1 (a missing part counts 0), so "1.0" gives 10000 and "2.0.1" gives 20001.
     * Non-digits in a part are ignored; null or "" gives 0.
     */
    public static int getVersionInt(String versionName) {
        if (versionName == null) {
            return 0;
        }
        String[] parts = versionName.trim().split("\\.");
        int[] weights = {10000, 100, 1};
        int value = 0;
        for (int i = 0; i < parts.length && i < weights.length; i++) {
            String digits = parts[i].replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                value += Integer.parseInt(digits) * weights[i];
            }
        }
        return value;
    }
}
