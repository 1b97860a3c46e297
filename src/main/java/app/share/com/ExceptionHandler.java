package app.share.com;

import android.app.Activity;

/**
 * Called after onError(message) for every answer whose status is neither 200 nor 0.
 */
public class ExceptionHandler {

    /**
     * Hands the status and the raw answer on to the common library's handler, the one place for status handling
     * shared by both request stacks.
     */
    public static void exceptionHandler(int status, String body, Activity activity) {
        com.jalmetor.common.ExceptionHandler.exceptionHandler(status, body);
    }

}
