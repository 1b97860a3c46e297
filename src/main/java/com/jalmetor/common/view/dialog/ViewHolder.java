/*
 * Lookups go through getView, which fills a per-id cache from the root view given at construction.
 * The setters build on that lookup.
 */
package com.jalmetor.common.view.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of a BasisDialog's layout, looked up by id once and kept.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found stores null, so it is searched again on the next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type must match the view, or a
        // ClassCastException comes at the assignment.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        // The id must name a TextView or a subclass of it, such as EditText.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setEditHint(int viewId, String hint) {
        TextView textView = getView(viewId);
        textView.setHint(hint);
    }

    /**
     * Shown, or gone (taking no room).
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
