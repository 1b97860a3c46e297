/*
 * Application class that sets up shared services when the process starts. In order, it configures
 * EasyHttp defaults, prepares the language utility, and registers AppManager's activity listener.
 * The static getInstance returns the activity that AppManager currently tracks, not this
 * Application.
 */
package com.jalmetor.common.base;

import android.app.Application;
import android.content.Context;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.jalmetor.common.manager.AppManager;
import com.solvilix.mock.MockApiInterceptor;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;

public class BaseApplication extends Application {


    private MockApiInterceptor mMockApiInterceptor;


    @Override
    public void onCreate() {
        super.onCreate();

        // HTTP is configured first, so requests made by later setup steps use these defaults.
        initHttp();

        initMockInterceptor();

        MultiLanguageUtil.init(this);

        // From here on AppManager tracks activities, and getInstance depends on that tracking.
        AppManager.getInstance().registerActivityListener(this);
    }

    public MockApiInterceptor getMockApiInterceptor() {
        return mMockApiInterceptor;
    }

    private void initMockInterceptor() {
    }

    private void initHttp() {
        EasyHttp.init(this);
        // Cache entries are kept 60*60 = 3600 seconds. Read, write and connect timeouts are each
        // 30*1000 = 30000 milliseconds.
        EasyHttp.getInstance()
                .setCacheMode(CacheMode.FIRSTREMOTE)
                .setCacheTime(60 * 60L)//缓存时间60分钟
                .setCacheDiskConverter(new GsonDiskConverter())
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(30 * 1000)
                .setConnectTimeout(30 * 1000);
    }

    /**
     * Returns whatever AppManager reports as current, so the result can be an Activity, or null
     * before any is tracked.
     */
    public static Context getInstance() {
        return AppManager.getInstance().getCurrent();
    }


}
