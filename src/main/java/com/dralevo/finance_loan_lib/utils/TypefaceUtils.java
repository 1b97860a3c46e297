/*
 * Loads the bold font asset from assets and applies it to the given TextView, reading the file
 * again on every call.
 */
package com.dralevo.finance_loan_lib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtils {
  public static void setTypeface(Context context, TextView tvDeliver) {
    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
        "DIN Alternate Bold.ttf");
    tvDeliver.setTypeface(typeface);
  }
}
