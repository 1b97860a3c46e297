/* Stand-in for SuperTextView (com.allen.library, not served): only what this project calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings-style row: an optional left icon, a left text with an optional second line under it,
 * a center text, a right text and an optional right icon, with divider lines at the top and/or
 * bottom (sDividerLineType: 0 none, 1 top, 2 bottom (default), 3 both).
 */
public class SuperTextView extends RelativeLayout {
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mLeftBottomText;
    private final TextView mCenterText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final Paint mDividerPaint = new Paint();
    private int mDividerLineType;
    private ShapeBuilder mShapeBuilder;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        mDividerPaint.setColor(0xFFE8E8E8);

        mLeftIcon = new ImageView(context);
        mLeftIcon.setId(View.generateViewId());
        mLeftIcon.setVisibility(GONE);
        LayoutParams leftIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIconParams.addRule(ALIGN_PARENT_LEFT);
        leftIconParams.addRule(CENTER_VERTICAL);
        leftIconParams.leftMargin = dp(15);
        addView(mLeftIcon, leftIconParams);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        mLeftText = text(context, 15, 0xFF373737);
        mLeftBottomText = text(context, 12, 0xFF999999);
        mLeftBottomText.setVisibility(GONE);
        leftColumn.addView(mLeftText);
        leftColumn.addView(mLeftBottomText);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RIGHT_OF, mLeftIcon.getId());
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.alignWithParent = true;
        leftParams.leftMargin = dp(15);
        addView(leftColumn, leftParams);

        mCenterText = text(context, 15, 0xFF373737);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterText, centerParams);

        mRightIcon = new ImageView(context);
        mRightIcon.setId(View.generateViewId());
        mRightIcon.setVisibility(GONE);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        rightIconParams.rightMargin = dp(15);
        addView(mRightIcon, rightIconParams);

        mRightText = text(context, 14, 0xFF999999);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(LEFT_OF, mRightIcon.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.alignWithParent = true;
        rightParams.rightMargin = dp(10);
        addView(mRightText, rightParams);

        // Only the texts, left and center colors, icons and divider type are read from XML here;
        // the library's other attributes, such as text sizes and the right text color, are
        // ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftText.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mCenterText.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        mRightText.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        mLeftText.setTextColor(a.getColor(R.styleable.SuperTextView_sLeftTextColor, mLeftText.getCurrentTextColor()));
        mCenterText.setTextColor(a.getColor(R.styleable.SuperTextView_sCenterTextColor, mCenterText.getCurrentTextColor()));
        if (a.hasValue(R.styleable.SuperTextView_sLeftIconRes)) {
            mLeftIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
            mLeftIcon.setVisibility(VISIBLE);
        }
        if (a.hasValue(R.styleable.SuperTextView_sRightIconRes)) {
            setRightIcon(a.getDrawable(R.styleable.SuperTextView_sRightIconRes));
        }
        mDividerLineType = a.getInt(R.styleable.SuperTextView_sDividerLineType, 2);
        a.recycle();
    }

    private TextView text(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setCompoundDrawablePadding(dp(5));
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftText.setText(string);
        return this;
    }

    public String getLeftString() {
        return mLeftText.getText().toString();
    }

    public SuperTextView setLeftBottomString(CharSequence string) {
        mLeftBottomText.setText(string);
        mLeftBottomText.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        mCenterText.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightText.setText(string);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        mLeftBottomText.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        mCenterText.setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        mRightText.setTextColor(color);
        return this;
    }

    /** A drawable at the right end of the left text. */
    public SuperTextView setLeftTvDrawableRight(Drawable drawable) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /** A drawable at the right end of the right text. */
    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(VISIBLE);
        return this;
    }

    /** null removes the right icon. */
    public SuperTextView setRightIcon(Drawable drawable) {
        mRightIcon.setImageDrawable(drawable);
        mRightIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public ImageView getRightIconIV() {
        return mRightIcon;
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        mRightIcon.setOnClickListener(v -> listener.onClickListener(mRightIcon));
        return this;
    }

    /** 0 none, 1 top, 2 bottom, 3 both. */
    public SuperTextView setDividerLineType(int dividerLineType) {
        mDividerLineType = dividerLineType;
        invalidate();
        return this;
    }

    /** Builds a rounded, pressed-aware background; into(view) applies it. */
    public ShapeBuilder getShapeBuilder() {
        if (mShapeBuilder == null) {
            mShapeBuilder = new ShapeBuilder();
        }
        return mShapeBuilder;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int line = Math.max(1, dp(0.5f));
        if (mDividerLineType == 1 || mDividerLineType == 3) {
            canvas.drawRect(0, 0, getWidth(), line, mDividerPaint);
        }
        if (mDividerLineType == 2 || mDividerLineType == 3) {
            canvas.drawRect(0, getHeight() - line, getWidth(), getHeight(), mDividerPaint);
        }
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }
}
