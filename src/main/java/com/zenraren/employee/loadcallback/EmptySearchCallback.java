/*
 * LoadSir state page for a search with no hits: sets the shared layout's image and text to the
 * no-result icon and search message.
 */
package com.zenraren.employee.loadcallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The type Empty search callback.
 */
public class EmptySearchCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_state_custom_layout;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true makes LoadSir treat the tap as handled, so no reload listener runs from
        // this page.
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        view.findViewById(R.id.iv_image).setBackgroundResource(R.mipmap.none_result);
        ((TextView) view.findViewById(R.id.tv_text)).setText(context.getString(R.string.no_search_content_text));
    }
}
