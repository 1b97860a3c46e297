/*
 * Shows a toast and skips empty text; shorter than ten characters shows briefly, for example "OK",
 * while ten or more, such as an exception string, shows long.
 */
package com.dralevo.finance_loan_lib.utils;

import android.content.Context;
import android.widget.Toast;

import app.share.com.utils.StringUtils;

public class ToastUtil {
  public static void show(Context context, String content) {
    if (StringUtils.isEmptyString(content)) {
      return;
    }
    if (content.length() < 10) {
      Toast.makeText(context, content + "", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(context, content + "", Toast.LENGTH_LONG).show();
    }
  }
}
