// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.IDCUNIMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * The mini-program runtime. No mini program can run here: startApp opens UniMPActivity, a
 * stand-in screen for the running mini program, which a test drives (see UniMPActivity).
 */
public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private boolean initialized;
    private String runningAppid;
    private UniMPActivity runningActivity;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        this.initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    /** The id of the running mini program, null when none runs. */
    public String getRuningAppid() {
        return runningAppid;
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         String redirectPath, JSONObject arguments) throws Exception {
        if (!initialized) {
            throw new Exception("DCUniMPSDK is not initialized");
        }
        if (appid == null || appid.isEmpty()) {
            throw new Exception("no appid");
        }
        Intent intent = new Intent(context, UniMPActivity.class);
        intent.putExtra(UniMPActivity.EXTRA_APPID, appid);
        intent.putExtra(UniMPActivity.EXTRA_REDIRECT_PATH, redirectPath);
        intent.putExtra(UniMPActivity.EXTRA_ARGUMENTS, arguments == null ? null : arguments.toString());
        intent.putExtra(UniMPActivity.EXTRA_SPLASH, splashClass == null ? null : splashClass.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        runningAppid = appid;
        context.startActivity(intent);
    }

    /** Closes the running mini program, if any. */
    public void closeCurrentApp() {
        UniMPActivity activity = runningActivity;
        runningActivity = null;
        runningAppid = null;
        if (activity != null) {
            activity.finish();
        }
    }

    UniMPActivity getRunningActivity() {
        return runningActivity;
    }

    void onAppStarted(UniMPActivity activity, String appid) {
        runningActivity = activity;
        runningAppid = appid;
    }

    void onAppClosed(UniMPActivity activity) {
        if (runningActivity == activity) {
            runningActivity = null;
            runningAppid = null;
        }
    }
}
