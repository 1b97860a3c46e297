package com.sytalix.finance.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the wallet's queries take them ("yyyy-MM-dd").
 */
public class DateTool {

    /**
     * Today moved by the given number of months, e.g. -1 gives the same day last month.
     */
    public static String getData(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The date text rewritten from one pattern to another; the text as is when it doesn't fit.
     */
    public static String getDate(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException | RuntimeException e) {
            return date;
        }
    }
}
