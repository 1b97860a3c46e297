/*
 * Counts down on a TextView. Each tick disables clicks and shows the remaining whole seconds in
 * grey with the first two characters in red. When the timer finishes, the text becomes a resend
 * prompt in blue and clicks work again.
 */
package com.sytalix.finance.tools;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 倒计时器
 * 
 */
public class TimeCount extends CountDownTimer
{
   private TextView mTextView;

   public TimeCount(TextView textview, long millisInFuture,
                    long countDownInterval)
   {
      super(millisInFuture, countDownInterval);
      mTextView = textview;
   }

   @Override
   public void onTick(long millisUntilFinished)
   {
      mTextView.setClickable(false);
      // Integer division drops the fraction, e.g. 59500 ms shows 59.
      mTextView.setText(millisUntilFinished / 1000 + "秒后重新发送");
      mTextView.setTextColor(Color.rgb(151, 151, 151));
      SpannableString spannableString = new SpannableString(mTextView.getText().toString());
      ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
      // The red span covers characters 0 to 2: both digits for 10 to 99 seconds, but the digit and
      // 秒 for single digits.
      spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      mTextView.setText(spannableString);
   }

   @Override
   public void onFinish()
   {
      mTextView.setText("|获取签约验证码");
      mTextView.setClickable(true);
      mTextView.setTextColor(Color.rgb(85, 173, 244));
   }

}
