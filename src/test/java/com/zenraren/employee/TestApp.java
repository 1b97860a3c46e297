package com.zenraren.employee;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.config.Constant;

/**
 * The host's part in tests: the user has pointed the app's server address (the "ip" setting) at the
 * back-end stand-in before the app starts; then the app starts as usual. Robolectric starts the app once
 * per test in one JVM, while a phone starts it once per process: Glide's process-wide state (its instance and
 * the view tag id the app sets once) is reset first.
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MMKVUtils.getInstance(this).putString(Constant.IP, Backend.url());
        super.onCreate();
    }
}
