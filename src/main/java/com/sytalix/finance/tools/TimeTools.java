/*
 * Shows a countdown split into hour, minute and second TextViews. getDifference starts a
 * one-second CountDownTimer. Each tick passes whole seconds left to getWay, which formats them
 * with formatLongToTimeStr and splits on the full-width colon. The class also parses yyyy-MM-dd
 * HH:mm:ss strings to epoch millis and compares two such strings.
 */
package com.sytalix.finance.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTools
{

   public static void getWay(long endTime, TextView hour_tv, TextView min_tv,
                             TextView sec_tv)
   {
      // One second is subtracted first, e.g. a tick with 60000 ms left shows 0：0：59.
      String string = TimeTools.formatLongToTimeStr(endTime - 1);
      // The full-width colon here must match the separator built in formatLongToTimeStr.
      String[] times = string.split("：");
      int length = times.length;

      for (int i = 0; i < length; i++)
      {
         if (i == 0)
         {
            hour_tv.setText(times[0] + "");
         }
         if (i == 1)
         {
            min_tv.setText(times[1] + "");
         }
         if (i == 2)
         {
            sec_tv.setText(times[2] + "");
         }
      }
   }

   public static void getDifference(long endTime, final TextView hour_tv,
                                    final TextView min_tv, final TextView sec_tv)
   {
      // endTime is a duration in milliseconds, not an absolute time.
      new CountDownTimer(endTime, 1000)
      {

         @Override
         public void onTick(long l)
         {
            getWay(l / 1000, hour_tv, min_tv, sec_tv);
         }

         @Override
         public void onFinish()
         {
         }
      }.start();
   }

   public static String formatLongToTimeStr(Long l)
   {
      int hour = 0;
      int minute = 0;
      // intValue truncates values outside the int range.
      int second = (int) l.intValue();
      // Example: 3725 gives minute 62 and second 5, then hour 1 and minute 2, so the result is
      // 1：2：5. Parts are not zero-padded.
      if (second >= 60)
      {
         minute = second / 60;// 取整
         second = second % 60;// 取余
      }
      if (minute >= 60)
      {
         hour = minute / 60;
         minute = minute % 60;
      }

      String strtime = "";
      strtime = hour +"：" +minute +"：" + second;

      return strtime;
   }
   /**
    * yyyy-MM-dd HH:mm:ss 时间转化为时间戳
    * 
    * @param date
    *            yyyy-MM-dd HH:mm:ss
    * @return
    * @throws ParseException
    */
   public static Long getTimeFormat2mill(String date) throws ParseException
   {
      // Parsing uses the default time zone and throws ParseException on text that does not match.
      java.text.SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date datetime = formatter.parse(date);
      Long currentTime = datetime.getTime();
      return currentTime;
   }

   /***
    * return true为时间1小于时间2（解析失败时也为true）
    * 
    * @param time
    * @param sqlTime
    * @return
    */
   public static boolean Time1IsSamllToTime2(String time, String sqlTime)
   {
      // Stays true if either string fails to parse.
      boolean result = true;
      try
      {
         Long timedian = TimeTools.getTimeFormat2mill(time);
         Long sqltimedian = TimeTools.getTimeFormat2mill(sqlTime);
         // Equal times give false.
         result = timedian < sqltimedian ? true : false;
      } catch (Exception e)
      {
         e.printStackTrace();

      }
      return result;
   }
}
