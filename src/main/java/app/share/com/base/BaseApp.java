/*
 * Application subclass that, on startup, creates an activity lifecycle callback kept in a static
 * field and registers screen adaptation for the app context.
 */
package app.share.com.base;

import android.content.Context;

import app.share.com.utils.ScreenAdaptation;

import com.jalmetor.common.base.BaseApplication;

public class BaseApp extends BaseApplication {


    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static BaseActivityLifeCallback mActivityLifeCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        BasicFrameInit();
    }

    private void BasicFrameInit() {
        registerActivityLifecycle();
        //注册屏幕适配
        new ScreenAdaptation(this).register();
    }
    /**
     * 获取当前 Application 的Context
     */
    public static Context getAppContext() {
        return getInstance();
    }

    /**
     * 创建Activity生命周期监听回调
     */
    private void registerActivityLifecycle() {
        mActivityLifeCallback = new BaseActivityLifeCallback();
    }

}
