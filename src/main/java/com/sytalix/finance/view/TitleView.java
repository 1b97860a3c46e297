/*
 * Inflates the title layout into itself, keeps the title and right-hand text views, and wires the
 * back arrow. A handler passed to setBackClick takes over the back click; otherwise the hosting
 * activity is finished. setRight shows the right-hand text and gives it its listener.
 */
package com.sytalix.finance.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalix.finance.R;

/**
 * The wallet screens' title bar: a back arrow (finishes the screen unless setBackClick says
 * otherwise), the title and an optional text button on the right.
 */
public class TitleView extends RelativeLayout {

    public interface Doing {
        void doing();
    }

    private final TextView title;
    private final TextView right;
    private Doing backDoing;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.finance_view_title, this, true);
        title = (TextView) findViewById(R.id.finance_title_text);
        right = (TextView) findViewById(R.id.finance_title_right);
        ImageView back = (ImageView) findViewById(R.id.finance_title_back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // backDoing is read at click time, so setBackClick can be called at any point.
                // Passing null brings back finishing the activity. If no handler is set and the
                // context is not an Activity, the click does nothing.
                if (backDoing != null) {
                    backDoing.doing();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRight(int resId, OnClickListener listener) {
        right.setText(resId);
        // The right-hand text is made visible from here on, and nothing in this class hides it
        // again.
        right.setVisibility(VISIBLE);
        right.setOnClickListener(listener);
    }

    public void setBackClick(Doing doing) {
        backDoing = doing;
    }
}
