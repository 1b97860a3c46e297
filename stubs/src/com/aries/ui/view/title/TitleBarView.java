// stand-in for UIWidget (com.aries.ui, not served), only what this project calls.
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left text (back arrow), a centred main title and a right text, each in its own
 * LinearLayout that more views (actions) can be added to, and a divider line at the bottom.
 * The centre area is kept symmetric: it gets the width left over after the wider side on both
 * sides.
 */
public class TitleBarView extends ViewGroup {

    private final LinearLayout leftLayout;
    private final LinearLayout centerLayout;
    private final LinearLayout rightLayout;
    private final TextView leftTextView;
    private final TextView titleMainTextView;
    private final TextView rightTextView;
    private final View dividerView;
    private final int defaultHeight;
    private final int dividerHeight;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHeight = dp(48);
        dividerHeight = Math.max(1, dp(0.5f));
        int sidePadding = dp(12);

        leftLayout = newLayout(context, Gravity.START | Gravity.CENTER_VERTICAL);
        centerLayout = newLayout(context, Gravity.CENTER);
        rightLayout = newLayout(context, Gravity.END | Gravity.CENTER_VERTICAL);

        leftTextView = newText(context, 15, Color.parseColor("#333333"));
        leftTextView.setPadding(sidePadding, 0, sidePadding, 0);
        leftTextView.setCompoundDrawablePadding(dp(2));
        titleMainTextView = newText(context, 18, Color.parseColor("#333333"));
        titleMainTextView.setSingleLine(true);
        titleMainTextView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        rightTextView = newText(context, 15, Color.parseColor("#333333"));
        rightTextView.setPadding(sidePadding, 0, sidePadding, 0);
        rightTextView.setCompoundDrawablePadding(dp(2));

        leftLayout.addView(leftTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        centerLayout.addView(titleMainTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#E5E5E5"));

        addView(leftLayout);
        addView(centerLayout);
        addView(rightLayout);
        addView(dividerView);
    }

    private LinearLayout newLayout(Context context, int gravity) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(gravity);
        return layout;
    }

    private TextView newText(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * The measured height is only the bar: UIWidget by default adds the status bar height above it
     * for immersive layouts, but this stub never adds status bar space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = defaultHeight;
        }
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int atMostWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        leftLayout.measure(atMostWidth, exactHeight);
        rightLayout.measure(atMostWidth, exactHeight);
        int side = Math.max(sideWidth(leftLayout), sideWidth(rightLayout));
        int centerWidth = Math.max(0, width - 2 * side);
        centerLayout.measure(MeasureSpec.makeMeasureSpec(centerWidth, MeasureSpec.EXACTLY), exactHeight);
        dividerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    private static int sideWidth(View view) {
        return view.getVisibility() == GONE ? 0 : view.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        leftLayout.layout(0, 0, leftLayout.getMeasuredWidth(), height);
        rightLayout.layout(width - rightLayout.getMeasuredWidth(), 0, width, height);
        int centerLeft = (width - centerLayout.getMeasuredWidth()) / 2;
        centerLayout.layout(centerLeft, 0, centerLeft + centerLayout.getMeasuredWidth(), height);
        dividerView.layout(0, height - dividerHeight, width, height);
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        titleMainTextView.setText(text);
        return this;
    }

    public TitleBarView setTitleMainText(int resId) {
        return setTitleMainText(getContext().getText(resId));
    }

    public TitleBarView setTitleMainTextColor(int color) {
        titleMainTextView.setTextColor(color);
        return this;
    }

    public TitleBarView setLeftText(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public TitleBarView setLeftText(int resId) {
        return setLeftText(getContext().getText(resId));
    }

    public TitleBarView setLeftTextDrawable(Drawable drawable) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        return setLeftTextDrawable(drawable(resId));
    }

    public TitleBarView setLeftVisible(boolean visible) {
        leftLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public TitleBarView setRightText(int resId) {
        return setRightText(getContext().getText(resId));
    }

    public TitleBarView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TitleBarView setRightTextDrawable(Drawable drawable) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        return setRightTextDrawable(drawable(resId));
    }

    public TitleBarView setRightTextBackground(Drawable drawable) {
        rightTextView.setBackground(drawable);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** LEFT/START gives the left area, RIGHT/END the right one, anything else the centre. */
    public LinearLayout getLinearLayout(int gravity) {
        switch (horizontal(gravity)) {
            case Gravity.LEFT:
                return leftLayout;
            case Gravity.RIGHT:
                return rightLayout;
            default:
                return centerLayout;
        }
    }

    /** The left text, the right text or (any other gravity) the main title. */
    public TextView getTextView(int gravity) {
        switch (horizontal(gravity)) {
            case Gravity.LEFT:
                return leftTextView;
            case Gravity.RIGHT:
                return rightTextView;
            default:
                return titleMainTextView;
        }
    }

    private int horizontal(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public TitleBarView addCenterAction(ViewAction action) {
        centerLayout.addView(action.getView());
        return this;
    }

    public TitleBarView addRightAction(ViewAction action) {
        rightLayout.addView(action.getView());
        return this;
    }

    /** An action made of a caller's view, optionally with a click listener for it. */
    public class ViewAction {
        private final View view;

        public ViewAction(View view) {
            this.view = view;
        }

        public ViewAction(View view, OnClickListener onClickListener) {
            this.view = view;
            view.setOnClickListener(onClickListener);
        }

        public View getView() {
            return view;
        }
    }
}
