/* Stand-in for SuperTextView (com.allen.library, not served): only what this project calls. */
package com.allen.library;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/** A rounded background with a normal and a pressed color, set on a view by into(view). */
public class ShapeBuilder {
    private float mCornersRadius;
    private int mNormalColor;
    private int mPressedColor;

    /** Corner radius in pixels. */
    public ShapeBuilder setShapeCornersRadius(float cornersRadius) {
        mCornersRadius = cornersRadius;
        return this;
    }

    public ShapeBuilder setShapeSelectorNormalColor(int color) {
        mNormalColor = color;
        return this;
    }

    public ShapeBuilder setShapeSelectorPressedColor(int color) {
        mPressedColor = color;
        return this;
    }

    public void into(View view) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(mPressedColor));
        background.addState(new int[]{}, shape(mNormalColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(mCornersRadius);
        return drawable;
    }
}
