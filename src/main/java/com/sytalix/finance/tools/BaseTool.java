package com.sytalix.finance.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sytalix.finance.base.HSSNApplication;
import com.jalmetor.common.utils.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Small helpers of the wallet: toasts, the session, the app version and text/number formatting.
 */
public class BaseTool {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static void toMSG(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static HSSNApplication getApp(Context context) {
        return HSSNApplication.getInstance(context);
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    /**
     * The form fields as "name=value&name=value" (for the log); "" for other bodies.
     */
    public static String getParam(RequestBody body) {
        if (!(body instanceof FormBody)) {
            return "";
        }
        FormBody form = (FormBody) body;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(form.name(i)).append('=').append(form.value(i));
        }
        return sb.toString();
    }

    /**
     * The last n characters (all of a shorter text, "" for null).
     */
    public static String getLastStr(String str, int n) {
        if (str == null) {
            return "";
        }
        return str.length() <= n ? str : str.substring(str.length() - n);
    }

    /**
     * The first n characters (all of a shorter text, "" for null).
     */
    public static String getBeforeStr(String str, int n) {
        if (str == null) {
            return "";
        }
        return str.length() <= n ? str : str.substring(0, n);
    }

    /**
     * The last n characters once dots and spaces are taken out, e.g. a card number "6222 0200 1234".
     */
    public static String getWithOutDotLastStr(String str, int n) {
        if (str == null) {
            return "";
        }
        return getLastStr(str.replace(".", "").replace(" ", ""), n);
    }

    /**
     * The amount with two decimals ("12.5" gives "12.50"); text that is no number comes back as is.
     */
    public static String getSaveTwo(String num) {
        try {
            return new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return num == null ? "" : num;
        }
    }

    /**
     * Minutes from now until the time ("yyyy-MM-dd HH:mm:ss"); -1 when it can't be read.
     */
    public static long getNumHuors(String time) {
        long end = parse(time);
        return end < 0 ? -1 : (end - System.currentTimeMillis()) / 60000;
    }

    /**
     * Milliseconds from sysTime until time (both "yyyy-MM-dd HH:mm:ss"); 0 when either can't be read.
     */
    public static long getNumHuors(String time, String sysTime) {
        long end = parse(time);
        long now = parse(sysTime);
        return end < 0 || now < 0 ? 0 : Math.max(0, end - now);
    }

    private static long parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static float isNumtoFloat(String num) {
        try {
            return Float.parseFloat(num.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static int isNumtoInt(String num) {
        try {
            return Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Two digits at least: 5 gives "05".
     */
    public static String addToZero(int num) {
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }
}
