/*
 * Runs a 120-second verification code countdown on a TextView through the caller's Handler.
 * initCode removes the click listener and posts message 100 after one second. Each resultCode call
 * decrements num and reposts 100 until num reaches 0, then resets to 120 and restores the
 * listener.
 */
package com.sytalix.finance.tools;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * 验证码倒计时
 * 
 * 
 */
public class VerifyCodeTool
{
   /**
    * Static, so every screen shares one counter, and it stays at its current value between
    * countdowns until it reaches 0.
    */
   public static int num = 120;

   public static void initCode(TextView textView, Handler handler)
   {
      textView.setText(num + "s" + "后重新发送");
      textView.setOnClickListener(null);
      textView.setTextColor(Color.rgb(112, 112, 112));
      handler.sendEmptyMessageDelayed(100, 1000);
   }

   public static void resultCode(TextView textView, Handler handler,
                                 View.OnClickListener onClickListener)
   {
      if (num == 0)
      {
         num = 120;
         textView.setText("发送验证码");
         textView.setOnClickListener(onClickListener);
         textView.setTextColor(Color.rgb(85, 173, 244));
      } else
      {
         num--;
         textView.setText(num + "s" + "后重新发送");
         handler.sendEmptyMessageDelayed(100, 1000);
      }
   }
}
