/*
 * LoadSir state page for a network failure. It shows the no-network icon and text, reveals the
 * tv_reset button, and runs the saved reload listener when that button is tapped.
 */
package com.zenraren.employee.loadcallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.kingja.loadsir.callback.Callback;
import com.jalmetor.common.event.OnClickEvent;

/**
 * The type Failed network callback.
 */
public class FailedNetworkCallback extends Callback {
    /**
     * Saved in setCallback because onReloadEvent returns true, which stops LoadSir from calling it
     * on a page tap.
     */
    private OnReloadListener listener;

    @Override
    protected int onCreateView() {
        return R.layout.load_state_custom_layout;
    }

    @Override
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.listener = onReloadListener;
        return super.setCallback(view, context, onReloadListener);
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        view.findViewById(R.id.iv_image).setBackgroundResource(R.mipmap.none_wifi);
        ((TextView) view.findViewById(R.id.tv_text)).setText(context.getString(R.string.no_wifi_text));
        // The empty-state callbacks that share this layout leave tv_reset alone; this page and the
        // page-error page make it visible.
        View button = view.findViewById(R.id.tv_reset);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Taps do nothing if setCallback never supplied a listener.
                if (null != listener)
                    listener.onReload(v);
            }
        });
    }
}
