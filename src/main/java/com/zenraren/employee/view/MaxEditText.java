/*
 * An AppCompatEditText that listens to its own text changes to cap input at maxSize characters and
 * draws a "current/max" counter at its right edge. When an edit pushes the text past the cap, the
 * text is cut back, the cursor is moved to the end and a toast appears. The bottom padding is
 * enlarged by the counter's text size so the counter has room below the text. Counter colour and
 * size can be changed after construction, and each change redraws the view.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import com.zenraren.employee.R;

public class MaxEditText extends AppCompatEditText implements TextWatcher {
    /*输入的最大字数*/
    private int maxSize = 0;
    /*底部提示字体大小*/

    private float bottomTextSize;

    private int dp10; //右下角的距离

    /*底部提示字体颜色*/

    private int bottomTextColor;

    private int defaultColor = 0xff666666; //默认的底部字体颜色

    /*画笔*/

    private Paint mTextPaint;
    private int mWidth;
    private int mHeight;
    private int paddingRight;


    public MaxEditText(Context context) {
        this(context, null);
    }

    public MaxEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public MaxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxEditTextView, defStyleAttr, 0);
        // With the default maxSize of 0, any non-empty text exceeds the cap in onTextChanged and
        // is cut to empty.
        maxSize = typedArray.getInteger(2, 0); //默认
        bottomTextSize = typedArray.getDimension(1, sp2px(14));
        bottomTextColor = typedArray.getColor(0, defaultColor);
        typedArray.recycle();

        // Enlarges the bottom padding by the counter's text height, in pixels, so the counter
        // drawn near the bottom does not overlap typed text.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (bottomTextSize  + getPaddingBottom()));

        dp10 = dip2px(10);

        initPaint();
        addTextChangedListener(this);
    }

    private void initPaint() {
        //绘制文字的
        mTextPaint = new Paint();
        mTextPaint.setColor(bottomTextColor);
        mTextPaint.setTextSize(bottomTextSize);
        mTextPaint.setAntiAlias(true);
    }

    public MaxEditText setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        mTextPaint.setColor(bottomTextColor);
        invalidate();
        return this;
    }

    public MaxEditText setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        mTextPaint.setTextSize(bottomTextSize);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getWidth();
        mHeight = getHeight();

        paddingRight = getPaddingRight();
        // A view no taller than two counter lines gets the counter on the text baseline, flush
        // against the right padding. A taller view gets it 10 dp above the bottom edge, inset by
        // the right padding or by 10 dp when that padding is zero.
        if (mHeight <= 2 * bottomTextSize) {
            canvas.drawText(getText().length() + "/" + maxSize, mWidth - paddingRight - mTextPaint.measureText(getText().length() + "/" + maxSize), getBaseline(), mTextPaint);
        } else {
            canvas.drawText(getText().length() + "/" + maxSize, mWidth - (paddingRight != 0 ? paddingRight : dp10) - mTextPaint.measureText(getText().length() + "/" + maxSize), mHeight - dp10, mTextPaint);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        if (str.length() <= 0) {
            return;
        }
        // Example: with maxSize 5, pasting "abcdefg" leaves "abcde" with the cursor at 5 and shows
        // the toast once.
        if (str.length() > maxSize) {
            // This setText re-enters onTextChanged with text exactly maxSize long, so the nested
            // call does nothing and the truncation runs only once.
            setText(str.substring(0, maxSize));

            requestFocus();

            setSelection(getText().length());

            Toast.makeText(getContext(), getContext().getString(R.string.no_more_input_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 根据手机分辨率将sp单位转换成px
     */
    public int sp2px(float sp) {
        // Uses scaledDensity, so the user's font-size setting applies. Example: 14 sp at
        // scaledDensity 3.0 gives (int) 42.5 = 42.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(double dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

}
