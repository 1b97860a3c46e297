package com.jalmetor.common.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading with Glide. The source is whatever Glide takes (a URL or path string, a resource
 * id, a Uri, a File...). A placeholder shows while loading and stays when the load fails.
 */
public class GlideUtils {

    public static void load(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Tied to the fragment's lifecycle: the load stops when the fragment goes.
     */
    public static void load(Fragment fragment, Object url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void load(Context context, Object url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.placeholderOf(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Decoded at size x size pixels.
     */
    public static void load(Context context, Object url, int placeholder, int size, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.placeholderOf(placeholder).error(placeholder).override(size))
                .into(imageView);
    }

    /**
     * Cropped to a circle (avatars).
     */
    public static void loadCircle(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
