package com.jalmetor.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts. The text is read through the given context (so it is in the page's language); the
 * toast itself is shown with the application context, so it holds no page.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    /**
     * The toast after a gesture or fingerprint setting: in the middle of the screen, so it is not
     * under the finger.
     */
    public static void showGes(Context context, int resId) {
        Toast toast = Toast.makeText(context.getApplicationContext(), context.getString(resId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
