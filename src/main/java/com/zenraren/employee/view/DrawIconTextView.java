/*
 * Compound view that places one icon and one text label side by side or stacked, in the order set
 * by the drawableType attribute. init reads the styled attributes with dp and sp defaults, and
 * initView builds both children from them, so the setters act on the children created there.
 * Measuring keeps the content size unless the parent fixes the size exactly. A click runs the
 * view's own onClick, which forwards to OnDrawIconTextListener. setDrawAnimation turns the icon
 * half a turn and reverses direction on each call.
 */
package com.zenraren.employee.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

public class DrawIconTextView extends LinearLayout implements View.OnClickListener {
    private float textSize;
    private int textColor, drawablePadding, textStyle, drawableType, drawableIcon;
    private float drawableWidth;
    private String text;
    private TextView textView;
    private ImageView imageView;
    private int mWidth;
    private int mHeight;
    private OnDrawIconTextListener listener;
    /**
     * Whether the icon is currently turned to -180 degrees; toggled once for each ImageView child
     * on every animated call.
     */
    boolean isRotation = false;
    Rect bounds = new Rect();

    public DrawIconTextView(Context context) {
        this(context, null);
    }

    public DrawIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        // The view registers itself as its own click listener; a later setOnClickListener call
        // replaces it and stops the OnDrawIconTextListener callbacks.
        setOnClickListener(this);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawIconTextView);
        // Defaults apply when an attribute is absent: 5dp padding, 16sp text, icon on the left,
        // and R.mipmap.more_down as the icon. The text size is stored in pixels, which is why
        // initView passes COMPLEX_UNIT_PX.
        drawablePadding = ta.getDimensionPixelSize(R.styleable.DrawIconTextView_drawablePadding, dip2px(5));
        textSize = ta.getDimension(R.styleable.DrawIconTextView_textSize, sp2px(16));
        textStyle = ta.getInt(R.styleable.DrawIconTextView_textStyle, Typeface.NORMAL);
        drawableWidth = ta.getDimension(R.styleable.DrawIconTextView_drawableWidth, dip2px(15));
        textColor = ta.getColor(R.styleable.DrawIconTextView_textColor, ContextCompat.getColor(context, R.color.black_22));
        drawableType = ta.getInt(R.styleable.DrawIconTextView_drawableType, DrawableType.LEFT.getValue());
        text = ta.getString(R.styleable.DrawIconTextView_dText);
        drawableIcon = ta.getResourceId(R.styleable.DrawIconTextView_drawableIcon, R.mipmap.more_down);
        ta.recycle();
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(getContext());
        textView.setText(text);
        textView.setTypeface(Typeface.defaultFromStyle(textStyle));
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        imageView = new ImageView(getContext());
        // The icon is set as the ImageView's background, not its image; setDrawableIcon sets the
        // image, which is drawn over that background.
        imageView.setBackground(ContextCompat.getDrawable(getContext(), drawableIcon));
        LinearLayout.LayoutParams para = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each branch sets the orientation, the margin on the icon's side that faces the text, and
        // the child order. A drawableType outside 0-3 adds neither child, so textView and
        // imageView stay detached.
        if (drawableType == DrawableType.LEFT.getValue()) {
            para.rightMargin = drawablePadding;
            imageView.setLayoutParams(para);
            addView(imageView);
            addView(textView);
        } else if (drawableType == DrawableType.RIGHT.getValue()) {
            para.leftMargin = drawablePadding;
            imageView.setLayoutParams(para);
            addView(textView);
            addView(imageView);
        } else if (drawableType == DrawableType.TOP.getValue()) {
            setOrientation(VERTICAL);
            para.bottomMargin = drawablePadding;
            imageView.setLayoutParams(para);
            addView(imageView);
            addView(textView);
            // TOP applies drawablePadding both as the icon's bottom margin and as its bottom
            // padding.
            imageView.setPadding(0, 0, 0, drawablePadding);
        } else if (drawableType == DrawableType.BOTTOM.getValue()) {
            setOrientation(VERTICAL);
            para.topMargin = drawablePadding;
            imageView.setLayoutParams(para);
            addView(textView);
            addView(imageView);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Takes a resolved color value, not a resource id, because the argument goes straight to
     * TextView.setTextColor(int).
     */
    public void setTextColor(int colorId) {
        textView.setTextColor(colorId);
    }

    public void setDrawableIcon(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies the static getDefaultSize below to LinearLayout's own result, so the wrapped
        // content size is kept unless the parent gives an exact size. For example, wrap_content
        // under AT_MOST 1080 with content 200 wide stays 200, while match_parent under EXACTLY
        // 1080 gives 1080.
        setMeasuredDimension(getDefaultSize(getMeasuredWidth(), widthMeasureSpec), getDefaultSize(getMeasuredHeight(), heightMeasureSpec));
    }

    /**
     * AT_MOST and UNSPECIFIED return the given size (the measured size from onMeasure).
     * EXACTLY returns the spec size.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取宽-左padding-右padding
        mWidth = w - getPaddingLeft() - getPaddingRight();
        // 获取高-顶部padding-底部padding
        mHeight = h - getPaddingTop() - getPaddingBottom();
    }

    public int dip2px(double dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 3 gives
        // 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }

    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the result follows the user's font size setting; 16sp at 3.0
        // gives 48.5, which becomes 48.
        return (int) (spValue * fontScale + 0.5f);
    }

    public void setDrawAnimation(boolean isAnimation) {
        // With false, nothing happens. Each ImageView child flips isRotation and animates rotation
        // over 100 ms from 0 to -180 or back; with the single icon added in initView, consecutive
        // calls alternate between the two.
        if (isAnimation) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt instanceof ImageView) {
                    isRotation = !isRotation;
                    ObjectAnimator imgRotationAnimator = ObjectAnimator.ofFloat(childAt, "rotation", isRotation ? 0 : -180, isRotation ? -180 : 0);
                    imgRotationAnimator.setDuration(100);
                    imgRotationAnimator.start();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Passing false starts no rotation here, so a click only notifies the listener.
        setDrawAnimation(false);
        if (null != listener)
            listener.onClick();
    }

    public void setDrawIconTextListener(OnDrawIconTextListener listener) {
        this.listener = listener;
    }

    public interface OnDrawIconTextListener {
        void onClick();
    }

    /**
     * Numeric values match the integer drawableType attribute that initView compares against.
     */
    public enum DrawableType {
        LEFT(0),
        TOP(1),
        RIGHT(2),
        BOTTOM(3);

        private int value;

        DrawableType(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }
}
