/*
 * Shows a toast unless isEmptyString finds the message empty; text under ten characters uses the
 * short duration and longer text the long one.
 */
package app.share.com.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 提示信息
     */
    public static void show(Context context, String message) {
        if (StringUtils.isEmptyString(message)) {
            return;
        }
        if (message.length() < 10) {
            Toast.makeText(context, message + "", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message + "", Toast.LENGTH_LONG).show();
        }
    }
}
