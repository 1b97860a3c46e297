/*
 * Draws a download progress bar whose track spans the padded width, with a filled segment from the
 * track's left end to the current progress and a dot of half the content height at that end.
 * setProgress clamps the value and asks for a redraw, and onDraw works out all of the geometry
 * from the view's size and padding on every pass.
 */
package com.example.appupdate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.example.appupdate.R;

/**
 * 下载进度条：灰色底条上画出0~100的进度，进度末端有一个圆点
 */
public class BubbleSeekBar extends View {
    /**
     * Upper bound of the progress; onDraw divides by it to get the filled fraction.
     */
    private static final float MAX = 100f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by onDraw for both rounded rects, so no RectF is allocated per frame; its right edge
     * changes between the two draws.
     */
    private final RectF mRect = new RectF();
    private float mProgress;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.update_progress_track));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.update_progress));
    }

    /**
     * 设置进度，超出0~100的部分按边界处理
     */
    public void setProgress(float progress) {
        // For example, 120 becomes 100 and -5 becomes 0, which keeps the dot inside the track's
        // ends.
        mProgress = Math.max(0f, Math.min(MAX, progress));
        // Schedules onDraw so the new value shows.
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both ends are inset by the dot's radius so a whole dot fits at 0 and at 100. Example:
        // 300 px wide, 30 px tall, no padding gives radius 15, a track 10 px tall from x=15 to
        // x=285, centred at y=15.
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2f;
        float trackHeight = height / 3f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getPaddingTop() + radius;

        mRect.set(left, centerY - trackHeight / 2f, right, centerY + trackHeight / 2f);
        canvas.drawRoundRect(mRect, trackHeight / 2f, trackHeight / 2f, mTrackPaint);

        // In that example, progress 50 gives 15 + 270 * 50 / 100 = 150.
        float progressX = left + (right - left) * mProgress / MAX;
        // Only the right edge moves, so the filled part keeps the track's left, top and bottom.
        mRect.right = progressX;
        canvas.drawRoundRect(mRect, trackHeight / 2f, trackHeight / 2f, mProgressPaint);
        canvas.drawCircle(progressX, centerY, radius, mProgressPaint);
    }
}
