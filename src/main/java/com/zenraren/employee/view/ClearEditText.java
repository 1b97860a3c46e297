/*
 * Shows the clear icon as the right compound drawable whenever the field has focus and is not
 * empty; the focus listener and the text watcher each re-check that rule. onTouchEvent treats a
 * release over the icon's area as a clear, empties the text and then notifies listeners in the
 * order they were added.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenraren.employee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText with a clear icon at its end, shown while it has focus and text. Tapping the icon
 * empties the field and tells every OnClearChangeListener.
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * Listeners are never removed, and one added twice is called twice.
     */
    private final List<OnClearChangeListener> clearChangeListeners = new ArrayList<>();
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.clear);
        // 16 dp in pixels; setCompoundDrawables uses the drawable's own bounds, so they must be
        // set before it is shown.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // This takes the view's focus listener, so a listener set later with
        // setOnFocusChangeListener replaces it and the icon stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable; the left, top and bottom ones are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is measured from the right edge: with width 300, right padding 20 and a 48
        // px icon, a release at x 232 or more clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            for (OnClearChangeListener listener : clearChangeListeners) {
                listener.onClear();
            }
            // Returning true keeps the release from reaching EditText's own handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void addOnClearChangeListener(OnClearChangeListener listener) {
        clearChangeListeners.add(listener);
    }

    public interface OnClearChangeListener {
        void onClear();
    }
}
