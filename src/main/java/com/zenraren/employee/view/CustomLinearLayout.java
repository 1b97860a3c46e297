/*
 * Adds nothing to LinearLayout; its three constructors only pass their arguments up, and the
 * two-argument one is the one used when a layout file names this class.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of the home data-centre block; a plain LinearLayout.
 */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
