/*
 * Adds an elastic edge to ScrollView by translating its first child rather than scrolling it.
 * lastY is shared by the intercept and touch handlers so each move is measured from the previous
 * event, and pulling records that the child is displaced, which keeps later moves in the pull
 * branch even when the edge test no longer holds.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past its top or bottom edge, at half the finger's
 * travel, and springs back when released.
 */
public class OverScrollView extends ScrollView {
    private float lastY;
    private boolean pulling;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recording the down position here covers gestures whose down event went to a child,
            // so the first move seen in onTouchEvent has a valid start.
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float translation = content.getTranslationY();
                // Example: at the top, a 20 px drag down gives dy 20 and a translation of 10;
                // dragging 30 px back up then gives -5, the sign flips, and the translation snaps
                // to 0 so normal scrolling resumes.
                if (pulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = translation + dy / 2;
                    // Stop pulling once the content is back at its place, then scroll normally.
                    if (translation != 0 && Math.signum(next) != Math.signum(translation)) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    pulling = next != 0;
                    if (pulling) {
                        // While the child is displaced the move is consumed, so ScrollView does
                        // not scroll as well.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    content.animate().translationY(0).setDuration(200).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
