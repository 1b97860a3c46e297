/* Stand-in for Android-PickerView wheel view (com.contrarywind, not served): only what this project calls. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items: the current item sits in the middle between two divider lines,
 * with a few neighbours above and below. Dragging moves the wheel by whole rows, and tapping a
 * neighbour picks it; either way the listener gets the new index. setCurrentItem does not call it.
 */
public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private DividerType mDividerType = DividerType.FILL;
    private float mLineSpacingMultiplier = 1.6f;

    private float mDownY;
    private float mDragOffset;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(0xFFA8A8A8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * mLineSpacingMultiplier;
    }

    /** The item index at this distance from the current one, or -1 if there is none. */
    private int indexAt(int index) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private String textOf(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mCenterPaint.measureText(textOf(i)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = mCenterPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(mCurrentItem + i);
            if (index < 0) {
                continue;
            }
            // Rows are drawn flat, at even spacing and full size. The library's wheel draws them
            // on a curved, drum-like surface.
            float y = centerY + i * itemHeight + mDragOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            canvas.drawText(textOf(index), centerX, y + baseline, center ? mCenterPaint : mOuterPaint);
        }
        float left = 0;
        float right = getWidth();
        if (mDividerType == DividerType.WRAP && indexAt(mCurrentItem) >= 0) {
            float textWidth = mCenterPaint.measureText(textOf(indexAt(mCurrentItem))) + itemHeight / 2f;
            left = Math.max(0, centerX - textWidth / 2f);
            right = Math.min(getWidth(), centerX + textWidth / 2f);
        }
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, mDividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragOffset = 0;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDragOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Moves by whole rows as soon as the finger lifts, with no fling. The library's
                // wheel keeps scrolling with inertia after a fast swipe and animates into its
                // final row.
                int rows = mDragging
                        ? -Math.round(mDragOffset / itemHeight)
                        : Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                mDragOffset = 0;
                mDragging = false;
                select(mCurrentItem + rows);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int index) {
        int count = count();
        int selected = mCyclic ? indexAt(index) : Math.max(0, Math.min(index, count - 1));
        boolean changed = selected != mCurrentItem;
        mCurrentItem = selected;
        invalidate();
        if (changed && mListener != null) {
            // Called at once, on the finger lifting. The library's wheel reports the selection
            // only after its scroll has settled.
            mListener.onItemSelected(selected);
        }
    }
}
