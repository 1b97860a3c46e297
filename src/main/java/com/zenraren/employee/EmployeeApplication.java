/*
 * Process-wide setup for the app. A static block registers default pull-to-refresh header and
 * footer factories before any instance exists, and attachBaseContext prepares multidex and
 * hot-patch support. onCreate stores the instance in a static field, then in a fixed order
 * initialises the HTTP client, the UMeng manager, Bugly with its patch listener, LoadSir state
 * pages, the uniapp SDK, DoraemonKit, activity tracking, language and TBS. Other code reaches the
 * app through the static getContext.
 */
package com.zenraren.employee;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.finddreams.languagelib.MultiLanguageUtil;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.loadcallback.EmptyContactsCallback;
import com.zenraren.employee.loadcallback.EmptyDataCallback;
import com.zenraren.employee.loadcallback.EmptyMessageCallback;
import com.zenraren.employee.loadcallback.EmptySearchCallback;
import com.zenraren.employee.loadcallback.FailedNetworkCallback;
import com.zenraren.employee.loadcallback.PageErrorCallback;
import com.zenraren.employee.manager.UMengManager;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.ClassisHeaderLottieView;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.unitbs.TbsConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solvilix.mock.MockApiInterceptor;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.GsonDiskConverter;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

public class EmployeeApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getContext returns null until onCreate has run.
     */
    private static EmployeeApplication application;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs for each SmartRefreshLayout that needs a default header: sets the layout's
            // primary colours, then returns a new ClassisHeaderLottieView.
            layout.setPrimaryColorsId(R.color.gray_fa, R.color.gray_a1a1a1);//全局设置主题颜色
            return new ClassisHeaderLottieView(context);
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
                    ClassicsFooter footer = new ClassicsFooter(context);
                    footer.setDrawableSize(16);
                    return footer;
                }
        );

    }

    private MockApiInterceptor mMockApiInterceptor;
    private final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";


    @Override
    protected void attachBaseContext(Context base) {
        // Both steps run here, before onCreate, because MultiDex.install must complete before
        // classes from secondary dex files are loaded.
        super.attachBaseContext(base);
        //分dex处理
        MultiDex.install(base);
        //安装tinker
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any init step, so a getContext call made during the steps below already
        // sees this instance.
        application = this;
        // Gives Glide its own view tag id, so views can still use setTag for their own data
        // without clashing with the request Glide stores on the view.
        ViewTarget.setTagId(R.id.glide_tag);
        initHttp();
        initMockInterceptor();
        //友盟相关
        initUmeng();
        //bugly
        initBugly();
        //LoadSir初始化
        initLoadSir();
        //uniapp
        initUniApp();
        // Dokit 初始化
        DoraemonKit.install(application, "YOUR_DOKIT_PRODUCT_ID");
        //注册生命周期，用于管理Activity
        AppManager.getInstance().registerActivityListener(this);

        MultiLanguageUtil.init(this);

        //tbs
        TbsConfig.getInstance().onCreate(this);
    }

    /**
     * 初始化uniapp
     */
    public void initUniApp() {
        /*创建自定义配置信息
         * setCapsule为true时开启胶囊模式，这里关闭
         *  */
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .build();

        // 注册自定义配置
        DCUniMPSDK.getInstance().initialize(this, config, obj -> {
        });
    }

    /**
     * Registers six state callbacks that pages can switch to. SuccessCallback as the default means
     * a registered page first shows its own content, and commit makes this the global LoadSir
     * configuration.
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new EmptyContactsCallback())
                .addCallback(new EmptyMessageCallback())
                .addCallback(new PageErrorCallback())
                .addCallback(new EmptySearchCallback())
                .addCallback(new FailedNetworkCallback())
                .addCallback(new EmptyDataCallback())
                //设置默认加载状态页
                .setDefaultCallback(SuccessCallback.class)
                .commit();
    }

    /**
     * Enables the restart notice, initialises Bugly with debug mode off, tags reports with the
     * current user name, and then attaches a patch listener.
     */
    private void initBugly() {
        Beta.canNotifyUserRestart = true;
        //配置bugly自定义id
        Bugly.init(this, BUGLY_APP_ID, false);
        Bugly.setUserId(getApplicationContext(), UserUtils.getUserName());
        // Each patch stage only logs, under tag xx, its path or saved byte count; rollback does
        // nothing.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String path) {
                LogUtils.i("xx", "补丁下载地址:" + path);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                LogUtils.i("xx", "正在下载补丁:" + savedLength);
            }

            @Override
            public void onDownloadSuccess(String path) {
                LogUtils.i("xx", "补丁下载成功:" + path);
            }

            @Override
            public void onDownloadFailure(String path) {
                LogUtils.i("xx", "补丁下载失败:" + path);
            }

            @Override
            public void onApplySuccess(String path) {
                LogUtils.i("xx", "补丁合成成功:" + path);
            }

            @Override
            public void onApplyFailure(String path) {
                LogUtils.i("xx", "补丁合成失败:" + path);
            }

            @Override
            public void onPatchRollback() {
            }
        };
    }

    private void initUmeng() {
        UMengManager.getInstance().register(this);
    }

    /**
     * Timeouts are in milliseconds, 15 s each. Cache time is in seconds: 5 * 24 * 60 * 60 =
     * 432000. A retry count of 0 means a failed request is reported at once.
     */
    private void initHttp() {
        EasyHttp.init(this);
        EasyHttp.getInstance()
                .setBaseUrl(ApiConstant.base_url)
                .setReadTimeOut(15000)
                .setWriteTimeOut(15000)
                .setCacheDiskConverter(new GsonDiskConverter()) //设置缓存数据的转换器
                .setCacheTime(5 * 24 * 60 * 60) //缓存时间5天
                .setRetryCount(0) //不自动重试
                .setConnectTimeout(15000);

    }


    /**
     * Static access to the application object for callers that hold no Context.
     */
    public static EmployeeApplication getContext() {
        return application;
    }


    public MockApiInterceptor getMockApiInterceptor() {
        return mMockApiInterceptor;
    }

    private void initMockInterceptor() {
    }
}
