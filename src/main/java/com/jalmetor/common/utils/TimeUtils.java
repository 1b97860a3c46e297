package com.jalmetor.common.utils;

import android.content.Context;

import com.jalmetor.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of messages ("yyyy-MM-dd HH:mm:ss", as the server sends them) shown against now.
 */
public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long getCurrentMills() {
        return System.currentTimeMillis();
    }

    /**
     * How long ago: "just now" under a minute, then minutes, hours, and days up to a week; older
     * (or future) times give their date. Text that is not a time is returned as it is.
     */
    public static String dateStringToAfterTime(Context context, String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long span = getCurrentMills() - date.getTime();
        if (span < 0 || span >= 7 * DAY) {
            return format("yyyy-MM-dd", date);
        }
        if (span < MINUTE) {
            return context.getString(R.string.comm_time_just_now);
        }
        if (span < HOUR) {
            return context.getString(R.string.comm_time_minutes_ago, (int) (span / MINUTE));
        }
        if (span < DAY) {
            return context.getString(R.string.comm_time_hours_ago, (int) (span / HOUR));
        }
        return context.getString(R.string.comm_time_days_ago, (int) (span / DAY));
    }

    /**
     * The time as detailed as its distance from now needs: "HH:mm" today, "MM-dd" this year,
     * "yyyy-MM-dd" before. Text that is not a time is returned as it is.
     */
    public static String getTimeSpanByNow(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd", date);
        }
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return format("MM-dd", date);
        }
        return format("HH:mm", date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
