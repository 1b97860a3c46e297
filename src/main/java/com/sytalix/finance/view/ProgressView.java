/*
 * Draws a rounded track across the whole view and, over it, a rounded bar whose width is the sold
 * share. setL clamps the value to 0–100 and invalidates, so each animated value leads to a redraw.
 */
package com.sytalix.finance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sytalix.finance.R;

/**
 * A product's sale progress bar (finance_fix_fiance_item_buy_one): FinaceAdapter animates its property "l", the
 * percentage sold (0 to 100).
 */
public class ProgressView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float l;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(getResources().getColor(R.color.finance_line));
        bar.setColor(getResources().getColor(R.color.app_title));
    }

    public void setL(float l) {
        this.l = Math.max(0, Math.min(100, l));
        invalidate();
    }

    public float getL() {
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, track);
        // The bar width scales with l. On a 300 px wide view, l = 40 gives a bar 120 px wide. At l
        // = 0 the rect has no width.
        rect.set(0, 0, getWidth() * l / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, bar);
    }
}
