/*
 * ImageView that, when inflated with attributes, loads its own android:src resource through Glide
 * into itself, so Glide decodes that resource, including animated GIFs.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GifImageView extends ImageView {

    private Context mContext;

    public GifImageView(Context context) {
        super(context);
        mContext = context;
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The context-only constructor skips this load; when android:src is absent,
        // getAttributeResourceValue returns its default of 0, and that value is passed to Glide.
        Glide.with(mContext).load(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0)).into(this);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        Glide.with(mContext).load(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0)).into(this);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        Glide.with(mContext).load(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0)).into(this);
    }
}
