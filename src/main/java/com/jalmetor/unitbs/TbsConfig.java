/*
 * App-start hook, used as one shared instance, that sets up the document reader. onCreate
 * registers TbsComponent under the Weex tag "tbs-view" and starts X5 environment initialisation
 * with this object as the callback. It then allows core downloads without Wi-Fi and installs a
 * listener that only logs download and install progress. The init callbacks also just log.
 */
package com.jalmetor.unitbs;

import android.app.Application;
import android.util.Log;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import io.dcloud.weex.AppHookProxy;

public class TbsConfig implements AppHookProxy, QbSdk.PreInitCallback {

    /**
     * The nested holder is initialised on the first getInstance call, and the JVM's class
     * initialisation makes that creation lazy and thread-safe.
     */
    private static class Holder {
        static final TbsConfig INSTANCE = new TbsConfig();
    }

    public static TbsConfig getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onCreate(Application application) {
        try {
            // A WXException thrown here jumps to the catch, so the QbSdk setup below is skipped
            // for this launch.
            WXSDKEngine.registerComponent("tbs-view", TbsComponent.class, false);
            QbSdk.initX5Environment(application, this);
            // Lets the reader core download over mobile data, not only over Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    Log.v("initTBSReader", "========= QbSdk onDownloadFinish ======== " + i);
                }

                @Override
                public void onInstallFinish(int i) {
                    Log.v("initTBSReader", "========= QbSdk onInstallFinish ======== " + i);
                }

                @Override
                public void onDownloadProgress(int i) {
                    Log.v("initTBSReader", "========= QbSdk onDownloadProgress ======== " + i);
                }
            });
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCoreInitFinished() {
        Log.e("reader", "onCoreInitFinished");
    }

    @Override
    public void onViewInitFinished(boolean b) {
        Log.e("reader", "onViewInitFinished" + b);
    }
}
