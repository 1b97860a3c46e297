/*
 * Draws a horizontal track indicator: a rounded bar filling the measured size in the normal
 * colour, with a shorter rounded bar in the selected colour laid over it. The selected bar slides
 * from the left end to the right end as a scroll offset goes from 0 to 1. The offset is set from
 * outside and clamped, and each change triggers a redraw. Colours, corner radius and bar size come
 * from styled attributes, and a null colour list falls back to grey for the track and red for the
 * bar.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenraren.employee.R;

public class LineIndicatorView extends View {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private ColorStateList selectedColor;
    private ColorStateList normalColor;
    private Paint normalPaint;
    private Paint selectedPaint;
    private int mWidth;
    private int mHeight;
    private RectF mRectF;
    private int itemHeight;
    private int itemWidth;
    private int minWidth = 100;
    private int minHeight;
    private int corner;
    /**
     * Kept between 0 and 1 by setScrollOffset: 0 puts the selected bar at the left edge, 1 at the
     * right edge.
     */
    private float scrollOffset = 0f;
    private int orientation;
    private int paddingLeft;
    private int paddingRight;

    public LineIndicatorView(Context context) {
        this(context, null);
    }

    public LineIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        intPaint();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineIndicatorView);
        selectedColor = array.getColorStateList(5);
        normalColor = array.getColorStateList(4);
        orientation = array.getInt(3, HORIZONTAL);
        // The corner radius defaults to 2 pixels, while the bar size defaults are converted from
        // dp.
        corner = array.getDimensionPixelSize(2, 2);
        itemHeight = array.getDimensionPixelSize(0, dip2px(3));
        itemWidth = array.getDimensionPixelSize(1, dip2px(18));
        array.recycle();
        // Padding is captured once at construction, so padding set later does not change the
        // measured width.
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
    }

    private void intPaint() {
        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor == null ? Color.GRAY : normalColor.getDefaultColor());

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor == null ? Color.RED : selectedColor.getDefaultColor());

        mRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact width has the horizontal padding subtracted; any other mode falls back to 100
        // px. A non-exact height uses the selected bar's height.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize - paddingLeft - paddingRight;
        } else {
            mWidth = minWidth;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            mHeight = itemHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRectF.set(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(mRectF, corner, corner, normalPaint);
        // The bar travels across the space left over beside it. Example: mWidth 300, itemWidth 54
        // and offset 0.5 give left = 246 * 0.5 = 123, so the bar spans 123 to 177.
        float left = (mWidth - itemWidth) * scrollOffset;
        mRectF.set(left, 0, itemWidth + left, itemHeight);
        canvas.drawRoundRect(mRectF, corner, corner, selectedPaint);
    }

    public void resetScrollOffset() {
        scrollOffset = 0f;
        invalidate();
    }

    public void setScrollOffset(float scrollOffset) {
        // Out-of-range values are clamped instead of rejected, so the bar never leaves the track
        // horizontally.
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset > 1) {
            scrollOffset = 1.0f;
        }
        this.scrollOffset = scrollOffset;
        invalidate();
    }

    /**
     * * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. Example: 3 dp at density 2.0
        // gives (int) 6.5 = 6.
        return (int) (dpValue * scale + 0.5f);
    }

}
