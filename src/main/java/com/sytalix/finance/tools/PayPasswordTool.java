/*
 * Sends two token-authenticated form requests through HttpTool, and the calling Context is cast to
 * BaseActivity for its app_2 session. sendHttp checks whether a pay password is set through the
 * shared static json field. sendBalanceHttp stores the returned balance on the user bean and shows
 * it in a TextView.
 */
package com.sytalix.finance.tools;

import android.content.Context;
import android.widget.TextView;

import com.sytalix.finance.base.BaseActivity;
import com.sytalix.finance.base.G;

import okhttp3.FormBody;

public class PayPasswordTool
{

   /**
    * Shared by every call; only sendHttp's success callback writes it, and only sendHttp reads it.
    */
   static String json;

   // 支付密码验证
   public static boolean sendHttp(final Context context)
   {
      FormBody.Builder builder = new FormBody.Builder();
      // The context must be a BaseActivity, or this cast throws ClassCastException.
      BaseActivity baseActivity = (BaseActivity) context;
      builder.add("token", baseActivity.app_2.getToken());
      HttpTool.sendHttp(baseActivity, 0, G.address + G.judgePayPwd, builder,
            new HttpTool.HttpResult()
            {

               @Override
               public void onSuccess(int index, String response)
               {
                  json = GsonTool.getValue(response, "flag");
                  LogUtil.d("支付密码验证值:" + json);
               }

               @Override
               public void onFailure()
               {

               }
            });

      // json is read as soon as HttpTool.sendHttp returns, and it holds whatever flag an onSuccess
      // last stored. Only the exact string "1" returns true and marks the user bean; null or any
      // other value returns false and leaves the bean alone.
      if ("1".equals(json))
      {
         baseActivity.app_2.getUserBean().setIsPayPwd("1");
         return true;
      } else
      {
         return false;
      }

   }

   /**
    * 余额
    * 
    * @param context
    * @param textView
    */
   public static void sendBalanceHttp(final Context context,
         final TextView textView)
   {
      FormBody.Builder builder = new FormBody.Builder();
      BaseActivity baseActivity = (BaseActivity) context;
      builder.add("token", baseActivity.app_2.getToken());
      HttpTool.sendHttp(baseActivity, 2, G.address + G.balance, builder,
            new HttpTool.HttpResult()
            {

               @Override
               public void onSuccess(int index, final String response)
               {
                  BaseActivity activity = (BaseActivity) context;
                  // The balance is saved to the user bean in the callback itself, before the UI
                  // update is posted.
                  activity.app_2.getUserBean().setBalance(GsonTool.getValue(response, "balance"));
                  ((BaseActivity) context).runOnUiThread(new Runnable()
                  {

                     @Override
                     public void run()
                     {
                        textView.setText("可用余额：" + GsonTool.getValue(response, "balance") + "元，");
                        // The tag keeps the raw balance value apart from the formatted label text.
                        textView.setTag(GsonTool.getValue(response, "balance"));
                     }
                  });
               }

               @Override
               public void onFailure()
               {

               }
            });
   }
}
