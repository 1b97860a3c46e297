/*
 * Holder contract that creates a view from a context, then binds typed data at a position into it.
 */
package com.zenraren.banner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T>{
    View createView(Context context);
    void onBind(Context context, View view, int position, T data);
}
