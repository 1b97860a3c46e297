/*
 * LoadSir state page for an empty message list. It fills the shared layout with the no-message
 * icon and text, and runs the reload listener only when the ll_state area is tapped.
 */
package com.zenraren.employee.loadcallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.kingja.loadsir.callback.Callback;
import com.jalmetor.common.event.OnClickEvent;

/**
 * The type Empty message callback.
 */
public class EmptyMessageCallback extends Callback {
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
        view.findViewById(R.id.iv_image).setBackgroundResource(R.mipmap.none_message);
        ((TextView) view.findViewById(R.id.tv_text)).setText(context.getString(R.string.no_msg_text));
        // This handler is the only path to a reload. OnClickEvent delivers the tap through
        // singleClick, and the listener is called only if setCallback stored one.
        view.findViewById(R.id.ll_state).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
    }
}
