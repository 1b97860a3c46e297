/*
 * Small system helpers: checking whether this app may install packages, opening the settings page
 * that grants that right with a request code the calling Activity matches in onActivityResult, and
 * asking AppManager whether an Activity of a given class is tracked.
 */
package com.zenraren.employee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jalmetor.common.manager.AppManager;
import com.zenraren.employee.config.Constant;

/**
 * 系统相关
 */
public class SystemUtils {

    /**
     * 是否允许安装未知来源应用（8.0 以下无需单独授权）
     */
    public static boolean haveInstallPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls reflects the user's current choice, so calling this again
            // after returning from the settings page shows whether the right was granted.
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 打开"安装未知应用"设置页，返回时以 Constant.REQUEST_CODE_INSTALL 回到 onActivityResult
     */
    public static void openInstallPermission(Activity activity) {
        // The package: URI opens the page for this app alone rather than the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, Constant.REQUEST_CODE_INSTALL);
    }

    /**
     * 指定的 Activity（如 MainActivity）是否还在本进程中运行
     */
    public static boolean isExitMainActivity(Context context, Class<?> activityClass) {
        return AppManager.getInstance().isContains(activityClass);
    }
}
