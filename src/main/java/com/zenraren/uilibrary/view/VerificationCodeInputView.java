/*
 * Pairs a digit-only code field with a clickable label that acts as the send button and counts
 * down after a send. Two flags, the caller's phone check and the running countdown, decide in
 * refreshButton whether the label is enabled and which colour it has; every change to either flag
 * is followed by that call. startCountdownTime and the timer's callbacks swap the label between
 * the seconds left and the layout's send text. Detaching from the window stops a running timer and
 * restores the label.
 */
package com.zenraren.uilibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-digit SMS code field with its "send code" button. The layout gives the button's text with android:text and
 * the field's hint with android:hint. The button can be pressed only once setHasInputCorrectPhone(true) was called
 * and while no countdown runs; startCountdownTime() shows the seconds left (60) on it.
 */
public class VerificationCodeInputView extends LinearLayout {
    private static final int LENGTH = 6;
    private static final long COUNTDOWN_MS = 60 * 1000L;
    private static final int COLOR_ENABLED = 0xFF108EE9;
    private static final int COLOR_DISABLED = 0xFF999999;

    private final EditText et_input;
    private final TextView tv_vertifycode;
    private final CharSequence sendText;
    private boolean hasInputCorrectPhone;
    private boolean counting;
    private CountDownTimer timer;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attributes are read by their position in this array: 0 is text and 1 is hint, each null
        // if the layout omits it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        sendText = a.getText(0);
        CharSequence hint = a.getText(1);
        a.recycle();

        et_input = new EditText(context);
        et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        et_input.setHint(hint);
        et_input.setSingleLine(true);
        et_input.setBackground(null);
        et_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 makes the field take whatever width the label leaves.
        addView(et_input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tv_vertifycode = new TextView(context);
        tv_vertifycode.setText(sendText);
        tv_vertifycode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_vertifycode.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tv_vertifycode.setPadding(padding, padding, padding, padding);
        addView(tv_vertifycode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // hasInputCorrectPhone starts false, so the label begins disabled and grey until
        // setHasInputCorrectPhone(true).
        refreshButton();
    }

    public EditText getEt_input() {
        return et_input;
    }

    public TextView getTv_vertifycode() {
        return tv_vertifycode;
    }

    public String getVertifyCode() {
        return et_input.getText().toString();
    }

    public void setHasInputCorrectPhone(boolean hasInputCorrectPhone) {
        this.hasInputCorrectPhone = hasInputCorrectPhone;
        refreshButton();
    }

    public void startCountdownTime() {
        // Cancelling the earlier timer stops two timers from writing to the label and from
        // clearing counting at different times.
        if (timer != null) {
            timer.cancel();
        }
        counting = true;
        refreshButton();
        timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows 60s and 58,900 ms shows 59s,
                // where plain division would show 59s and 58s.
                tv_vertifycode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                counting = false;
                tv_vertifycode.setText(sendText);
                refreshButton();
            }
        };
        // Shows the full 60s at once rather than waiting for the first tick.
        tv_vertifycode.setText(COUNTDOWN_MS / 1000 + "s");
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a started timer needs undoing; counting is reset so that a view attached again is
        // not left disabled.
        if (timer != null) {
            timer.cancel();
            timer = null;
            counting = false;
            tv_vertifycode.setText(sendText);
            refreshButton();
        }
        super.onDetachedFromWindow();
    }

    private void refreshButton() {
        // Enabled only with a valid phone and no countdown: phone set during a countdown stays
        // disabled until onFinish.
        boolean enabled = hasInputCorrectPhone && !counting;
        tv_vertifycode.setEnabled(enabled);
        tv_vertifycode.setTextColor(enabled ? COLOR_ENABLED : COLOR_DISABLED);
    }
}
