package com.zenraren.employee.utils;

import android.content.Context;

/**
 * 手势/指纹验证结果的回调中转
 * The caller sets the listener before GestureFingerUtils.checkJump; the check screens report
 * through updateData when they close. A new listener replaces the previous one.
 */
public class GestureFingerListenerManager {

    private GestureFingerListener listener;

    private static class Holder {
        private static final GestureFingerListenerManager INSTANCE = new GestureFingerListenerManager();
    }

    private GestureFingerListenerManager() {
    }

    public static GestureFingerListenerManager getInstance(Context context) {
        return Holder.INSTANCE;
    }

    public void setGestureFingerListener(GestureFingerListener listener) {
        this.listener = listener;
    }

    /**
     * @param status true 验证通过
     */
    public void updateData(boolean status) {
        if (listener != null) {
            listener.updateData(status);
        }
    }

    public interface GestureFingerListener {
        void updateData(boolean status);
    }
}
