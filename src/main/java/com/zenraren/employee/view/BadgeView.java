/*
 * A TextView styled as a badge: one oval GradientDrawable, grey by default, is its background, and
 * its text is white, centred and single-line.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A round badge: short white text centred on a filled circle whose colour setBgColor picks.
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Kept as a field so setBgColor can recolour the same drawable instead of building a new
     * background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.GRAY);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setSingleLine();
    }

    public void setBgColor(int color) {
        background.setColor(color);
        // Forces a redraw so the new fill appears at once.
        invalidate();
    }
}
