/*
 * Builds a bordered, digits-only password field inside the LinearLayout and exposes both the
 * EditText and its text. The constructor reads the layout's hint, then creates and styles the
 * EditText and adds it as the only child, full width and 44dp tall.
 */
package com.zenraren.uilibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A field for a six-digit password shown as dots. The layout gives its hint with android:hint.
 */
public class PasswordInputView extends LinearLayout {
    /**
     * Cap on the number of digits; the length filter below drops any further input once six are
     * entered.
     */
    private static final int LENGTH = 6;

    private final EditText et_password;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute array holds only hint, so index 0 below is that hint; getText gives null
        // when the layout sets none, and the field then shows no hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();

        et_password = new EditText(context);
        // Number class with the password variation: a digit keyboard, and the typed digits are
        // masked.
        et_password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        et_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        et_password.setHint(hint);
        et_password.setSingleLine(true);
        et_password.setGravity(Gravity.CENTER_VERTICAL);
        et_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The border is scaled from this padding: at density 2.0 padding is 24px, the stroke
        // max(1, 24/12) = 2px and the corner radius 8px; at density 0.75 padding is 9px, 9/12 is
        // 0, and the max keeps a 1px stroke.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        et_password.setPadding(padding, 0, padding, 0);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, padding / 12), 0xFFCCCCCC);
        border.setCornerRadius(padding / 3f);
        et_password.setBackground(border);
        addView(et_password, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics())));
    }

    public EditText getEt_password() {
        return et_password;
    }

    /**
     * Returns whatever is typed so far, which can be shorter than six digits or empty; the caller
     * checks the length.
     */
    public String getInputText() {
        return et_password.getText().toString();
    }
}
