/*
 * Reacts to package broadcasts: when the added package is this app, the downloaded update APK is
 * deleted. Replace and remove broadcasts are received but do nothing.
 */
package com.example.appupdate.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.appupdate.news.utils.UpdateUtils;

/**
 * description 这个广播监听，用于安装apk的监听状态
 */
public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getDataString();
        //接受安装广播
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // The data string has the form package:<name>, so stripping the scheme leaves the bare
            // package name for comparison.
            String packageName = data.replace("package:", "");
            //判断是否是自己的应用
            if (packageName.equals(UpdateUtils.getPackageName(context))) {
                //安装完成 清理掉安装包, 清楚缓存，防止下载了不安装下次又不下载的问题
                UpdateUtils.clearDownload(context);
            }
        }
        //接收替换广播
        if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
        }
        //接收卸载广播
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {

        }
    }
}
