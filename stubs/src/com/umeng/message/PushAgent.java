// stand-in for the Umeng push SDK (com.umeng.message, a push service), only what this project calls.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.security.SecureRandom;

/**
 * Push registration. The device token is made once per install (44 hex characters) and kept in
 * SharedPreferences; register hands it to the callback on the main thread, or fails when
 * UMConfigure.init was not given an app key.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != (context.getApplicationContext() != null
                ? context.getApplicationContext() : context)) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(UMConfigure.getAppKey())) {
                    callback.onFailure("-1", "UMConfigure.init was not called with an app key");
                    return;
                }
                callback.onSuccess(deviceToken());
            }
        });
    }

    /** The device token, "" before the first successful register. */
    public String getRegistrationId() {
        return prefs().getString(KEY_TOKEN, "");
    }

    private synchronized String deviceToken() {
        String token = prefs().getString(KEY_TOKEN, "");
        if (token.isEmpty()) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            token = sb.toString();
            prefs().edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
