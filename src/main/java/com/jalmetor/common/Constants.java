/*
 * Static app-wide settings: a storage folder path and a switch for mock data.
 */
package com.jalmetor.common;

import android.os.Environment;

import com.jalmetor.common.base.BaseApplication;
import com.jalmetor.common.utils.AppUtils;

public class Constants {


    /**
     * Built once when the class loads, from the context that BaseApplication.getInstance() returns
     * at that moment.
     */
    public static String FILEPATH = Environment.getExternalStorageDirectory() + "/" + AppUtils.getAppName(BaseApplication.getInstance()) + "/";

    public static boolean isMockData = false;

}
