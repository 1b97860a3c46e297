/*
 * Horizontal bar with an optional left icon, a single-line left message, a right action text and
 * an optional right icon; it opens and closes by animating its layout height. Attributes are read
 * once in the constructor, the four children are added in order, and the bar is collapsed to zero
 * height on a posted callback. show(type) fills in the text for a known type and expands the bar,
 * and dismisses it for any other type. isShow and heightAnimator hold the current state, so
 * starting a new animation cancels the one still running. Click listeners receive the type last
 * passed to show.
 */
package com.zenraren.employee.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.utils.NetworkUtils;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.DensityUtil;

public class NoticeBar extends LinearLayout {
    private final int NORMAL = 0;
    private final int LINE = 1;
    /**
     * Type last passed to show, or -1 before any call; every click listener receives it.
     */
    private int currentType = -1;
    private boolean isShow = false;
    private ImageView leftImg;
    private ImageView rightImg;
    private TextView leftTextView;
    private TextView rightTextView;
    private Drawable rightIcon;
    private Drawable leftIcon;
    private int rightTextColor;
    private int leftTextColor;
    private int bgColor;
    private String leftText;
    private String rightText;
    private float paddingLeft;
    private float paddingRight;
    private float leftTextSize;
    /**
     * Target height of the expanded bar: layoutHeight, or 35dp when that is zero.
     */
    private int measuredHeight;
    private int layoutHeight;
    private float rightTextSize;
    private int rightTextStyle;
    private float textMarginLeft;
    private float textMarginRight;
    /**
     * Only the most recent animation is kept, so it can be cancelled.
     */
    private ValueAnimator heightAnimator;


    /**
     * type is the code compared with show's argument, title fills the left text and des the right
     * text. The wifi and mobile entries are never matched by show, so passing them dismisses the
     * bar.
     */
    public enum NoticeBarType {
        /**
         * network NetworkError
         */
        NET_ERROR(-1, "当前网络不可用，请检查网络", ""),

        /**
         * network is wifi
         */
        NET_WIFI(1, "", ""),

        /**
         * network is mobile
         */
        NET_MOBILE(2, "", ""),

        /**
         * notification did not open
         */
        NOTIFICATION(3, "请打开系统通知，以便及时收到最新消息", "去开启"),

        /**
         * app update title,click update
         */
        APP_UPDATE(4, "有新版本,点击更新", "");

        public int type;
        public String title;
        public String des;

        NoticeBarType(int type, String title, String des) {
            this.type = type;
            this.title = title;
            this.des = des;
        }
    }


    public NoticeBar(Context context) {
        this(context, null);
    }

    public NoticeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NoticeBar);

        // Arguments are styleable indices. Text sizes fall back to 14 raw pixels because that
        // fallback is not converted, while the spacing fallbacks go through dp2px.
        leftTextSize = array.getDimensionPixelSize(7, 14);

        paddingLeft = array.getDimension(1, DensityUtil.dp2px(15));

        layoutHeight = (int) array.getDimension(3, DensityUtil.dp2px(39));

        paddingRight = array.getDimension(2, DensityUtil.dp2px(15));

        leftTextColor = array.getColor(6, ContextCompat.getColor(context, R.color.tips_text_color));

        leftText = array.getString(5);

        bgColor = array.getColor(0, ContextCompat.getColor(context, R.color.tips_bg_color));

        rightTextColor = array.getColor(10, ContextCompat.getColor(context, R.color.tips_bg_color));

        rightIcon = array.getDrawable(8);

        leftIcon = array.getDrawable(4);

        rightText = array.getString(9);

        rightTextSize = array.getDimensionPixelSize(11, 14);

        textMarginLeft = array.getDimension(13, DensityUtil.dp2px(5));

        textMarginRight = array.getDimension(14, DensityUtil.dp2px(5));

        // 0 means plain; 1 underlines the right text.
        rightTextStyle = array.getInt(12, NORMAL);

        array.recycle();
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Only the left and right padding come from attributes; top and bottom keep what the view
        // already has.
        setPadding((int) paddingLeft, getPaddingTop(), (int) paddingRight, getPaddingBottom());
        setGravity(Gravity.CENTER_VERTICAL);
        initLeftImageView(context);
        initLeftTextView(context);
        initRightTextView(context);
        initRightImageView(context);
        measuredHeight = layoutHeight == 0 ? DensityUtil.dp2px(35) : layoutHeight;
        // start collapsed; show() animates the height
        post(new Runnable() {
            @Override
            public void run() {
                // Replaces any parent-supplied params with full width and zero height. The height
                // animator later casts getLayoutParams to LinearLayout.LayoutParams, which this
                // guarantees once it has run.
                setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        });
    }


    private void initLeftImageView(Context context) {
        leftImg = new ImageView(context);
        leftImg.setBackground(leftIcon);
        addView(leftImg);
    }

    private void initLeftTextView(Context context) {
        leftTextView = new TextView(context);
        leftTextView.setText(leftText);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setSingleLine(true);
        leftTextView.setEllipsize(TextUtils.TruncateAt.END);
        leftTextView.setTextColor(leftTextColor);
        // Zero width with weight 1 lets the left text take all the space left over by the icons
        // and the right text; the end ellipsis cuts it if it is too long.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = (int) textMarginLeft;
        params.rightMargin = (int) textMarginRight;
        params.gravity = Gravity.CENTER_VERTICAL;
        leftTextView.setLayoutParams(params);
        addView(leftTextView);
    }

    private void initRightTextView(Context context) {
        rightTextView = new TextView(context);
        rightTextView.setText(rightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTextColor(rightTextColor);
        if (rightTextStyle == LINE) {
            // Adds the underline flag while keeping the flags already set on the paint.
            rightTextView.getPaint().setFlags(rightTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        addView(rightTextView);
    }

    private void initRightImageView(Context context) {
        rightImg = new ImageView(context);
        rightImg.setBackground(rightIcon);
        addView(rightImg);
    }

    /**
     * Public setters return this so calls can be chained.
     */
    public NoticeBar setLeftImageBackground(int res) {
        setBackground(leftImg, res);
        return this;
    }

    public NoticeBar setRightImageBackground(int res) {
        setBackground(rightImg, res);
        return this;
    }

    public NoticeBar setLeftText(int res) {
        setText(leftTextView, res);
        return this;
    }

    public NoticeBar setLeftText(String text) {
        setText(leftTextView, text);
        return this;
    }

    public NoticeBar setLeftTextColor(int color) {
        setTextColor(leftTextView, color);
        return this;
    }

    public NoticeBar setRightText(int res) {
        setText(rightTextView, res);
        return this;
    }

    public NoticeBar setRightText(String text) {
        setText(rightTextView, text);
        return this;
    }

    public NoticeBar setRightTextColor(int color) {
        setTextColor(rightTextView, color);
        return this;
    }

    public NoticeBar setLeftIconClickListener(OnViewClickListener listener) {
        setViewClickListener(leftImg, listener);
        return this;
    }

    public NoticeBar setRightTextClickListener(OnViewClickListener listener) {
        setViewClickListener(rightTextView, listener);
        return this;
    }

    /**
     * Attaches the listener to the whole bar rather than to one child.
     */
    public NoticeBar setOnViewClickListener(OnViewClickListener listener) {
        setViewClickListener(this, listener);
        return this;
    }

    public NoticeBar setRightIconClickListener(OnViewClickListener listener) {
        setViewClickListener(rightImg, listener);
        return this;
    }

    private void setBackground(ImageView view, int res) {
        view.setBackgroundResource(res);
    }

    private void setText(TextView view, int res) {
        view.setText(res);
    }

    private void setText(TextView view, String text) {
        view.setText(text);
    }

    private void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    private void setViewClickListener(View view, final OnViewClickListener listener) {
        // The listener receives currentType as it is at click time, not at registration; a null
        // listener makes the click do nothing.
        view.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (null != listener) {
                    listener.onClick(currentType, v);
                }
            }
        });
    }

    public interface OnViewClickListener {
        /**
         * click on view callback method
         *
         * @param type
         * @param view
         */
        void onClick(int type, View view);
    }


    /**
     * This always ends with isShow true. When already shown, the collapse it starts is replaced at
     * once by an expand from 0.
     */
    private void showNotice() {
        if (isShow) {
            dismiss();
        }
        if (!isShow) {
            showAnimator(0, measuredHeight);
        }
        isShow = !isShow;
    }

    public void show(int type) {
        this.currentType = type;
        // The error notice appears only when the device is actually offline. If the network is
        // connected, none of the branches match and the call dismisses the bar.
        if (currentType == NoticeBarType.NET_ERROR.type && !NetworkUtils.isConnected(getContext())) {
            setLeftText(NoticeBarType.NET_ERROR.title);
            setRightText(NoticeBarType.NET_ERROR.des);
            showNotice();
        } else if (type == NoticeBarType.NOTIFICATION.type) {
            setLeftText(NoticeBarType.NOTIFICATION.title);
            setRightText(NoticeBarType.NOTIFICATION.des);
            showNotice();
        } else if (type == NoticeBarType.APP_UPDATE.type) {
            setLeftText(NoticeBarType.APP_UPDATE.title);
            setRightText(NoticeBarType.APP_UPDATE.des);
            showNotice();
        } else {
            dismiss();
        }
    }


    public void dismiss() {
        // Does nothing when already hidden. isShow is cleared before the collapse starts, so a
        // later show expands the bar again.
        if (isShow) {
            isShow = false;
            showAnimator(measuredHeight, 0);
        }
    }


    private void showAnimator(int s, int e) {
        // Cancels the running animation so it stops writing heights that would fight the new one.
        // The new animation always starts from s, not from the current height.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(s, e);
        heightAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the animated height into the layout params and reapplies them,
                // which requests a new layout.
                LayoutParams layoutParams = (LayoutParams) NoticeBar.this.getLayoutParams();
                layoutParams.height = (Integer) animator.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }


}
