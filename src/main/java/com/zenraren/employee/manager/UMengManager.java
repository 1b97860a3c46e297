/*
 * Keeps one instance, created on the first getInstance call through the holder class. register
 * initialises the push SDK with the app key and message secret, then asks for a device token. The
 * token arrives later in onSuccess and overwrites the value stored under
 * Constant.USER_DEVICETOKEN. On failure only a log line is written, and any earlier token stays.
 */
package com.zenraren.employee.manager;

import android.app.Application;

import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zenraren.employee.config.Constant;

/**
 * 友盟推送：初始化并注册设备，注册得到的 deviceToken 保存在 MMKV 中，登录后上传
 */
public class UMengManager {
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    private static class Holder {
        private static final UMengManager INSTANCE = new UMengManager();
    }

    public static UMengManager getInstance() {
        return Holder.INSTANCE;
    }

    public void register(Application application) {
        UMConfigure.init(application, UMENG_APP_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent.getInstance(application).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MMKVUtils.getInstance(application).putString(Constant.USER_DEVICETOKEN, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.i("UMengManager", "register failed: " + s + " " + s1);
            }
        });
    }
}
