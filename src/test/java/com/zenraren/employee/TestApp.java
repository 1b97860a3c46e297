package com.zenraren.employee;

import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.config.Constant;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part in tests: the user has pointed the app's server address (the "ip" setting) at the
 * back-end stand-in before the app starts; then the app starts as usual. Robolectric starts the app once
 * per test in one JVM, while a phone starts it once per process: Glide's process-wide state (its instance and
 * the view tag id the app sets once), the activities AppManager knows, the downloader's context and the event bus
 * subscribers are reset first.
 */
public class TestApp extends EmployeeApplication {
    @Override
    public void onCreate() {
        Glide.tearDown();
        try {
            java.lang.reflect.Field tagId = ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
            java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            // A new process knows no activities yet, and its downloader holds no context of an earlier one.
            java.lang.reflect.Field activities = com.jalmetor.common.manager.AppManager.class.getDeclaredField("mActStack");
            activities.setAccessible(true);
            ((java.util.List<?>) activities.get(null)).clear();
            java.lang.reflect.Field downloader = com.example.appupdate.news.utils.DownloadUtils.class.getDeclaredField("instance");
            downloader.setAccessible(true);
            downloader.set(null, null);
            // Nor the file provider's roots and the update's save folder, which name an earlier process's folders.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            com.example.appupdate.news.utils.UpdateUtils.APK_DIR = "";
            // Nor subscribers: screens an earlier test left open must not answer this one's events.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The phone's shared storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MMKVUtils.getInstance(this).putString(Constant.IP, Backend.url());
        super.onCreate();
    }
}
