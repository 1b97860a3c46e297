/*
 * Static helpers, each taking a target view and a value. They load images with Glide, set text,
 * colours and icons on SuperTextView rows with fallback strings for empty input, bind a click that
 * is throttled, open the first banner's link in WebViewActivity when a drag view is clicked, and
 * shorten text to a width. The methods share no state and can be called in any order.
 */
package com.zenraren.employee.viewmodeladapter;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenraren.employee.R;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.model.DeptVosModel;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.DragActionView;
import com.zenraren.employee.webview.WebViewActivity;
import com.jakewharton.rxbinding3.view.RxView;
import com.jalmetor.common.manager.AppManager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewModelAdapter {
    /**
     * With no path, the stock profile icon is set at once. Otherwise the image is loaded into the
     * row's right-text drawable rather than an ImageView, so a custom SimpleTarget receives the
     * result.
     */
    public static void loadHeaderImage(final SuperTextView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            imageView.setRightTvDrawableRight(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.user_profile));
        } else {
            path = UserUtils.getImgUrl(path);
            // centerCrop followed by circleCrop fills the square and then cuts it to a circle.
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            RequestOptions options = new RequestOptions().centerCrop().circleCrop()
                    .placeholder(R.mipmap.user_profile).error(R.mipmap.user_profile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Only onResourceReady is overridden, so the drawable is placed only when a load
            // succeeds.
            Glide.with(imageView.getContext()).load(path).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The loaded drawable replaces whatever icon sits at the right of the row's
                    // right text.
                    imageView.setRightTvDrawableRight(resource);
                }
            });
        }
    }

    /**
     * An empty or null path shows the small default image directly and starts no request.
     */
    public static void loadImageUrl(ImageView view, String path) {

        if (TextUtils.isEmpty(path)) {
            view.setImageResource(R.mipmap.img_default_small);
        } else {
            // The path is rewritten by UserUtils.getImgUrl, and Glide loads and caches that
            // result, not the raw value.
            path = UserUtils.getImgUrl(path);
            //默认配置
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_default_small).error(R.mipmap.img_default_small)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(view.getContext())
                    .load(path)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * Installs a listener and returns. The list is read at click time, so changes made to it after
     * binding are seen.
     */
    public static void onDragViewClick(DragActionView dragView, ObservableArrayList<BannerModel.BannerBean> list) {
        dragView.setOnDragClickListener(view -> {
            // Only the first banner counts. An empty or null list, or a first item with an empty
            // link, makes the click do nothing.
            if (list != null && list.size() > 0) {
                if (!TextUtils.isEmpty(list.get(0).getPicLink())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewActivity.URL, list.get(0).getPicLink());
                    // The intent is built from, and started by, the activity that AppManager
                    // reports as current, not from the drag view's context.
                    Intent intent = new Intent(AppManager.getInstance().getCurrent(), WebViewActivity.class);
                    intent.putExtras(bundle);
                    AppManager.getInstance().getCurrent().startActivity(intent);
                }
            }
        });
    }

    /**
     * A non-empty name is shown in gray. An empty one gets a placeholder in the main colour.
     */
    public static void setName(SuperTextView view, String name) {
        if (!TextUtils.isEmpty(name)) {
            view.setRightString(name);
            view.setRightTextColor(ContextCompat.getColor(view.getContext(), R.color.common_gray_99));
        } else {
            // The placeholder depends on the row's left label. If it equals the contact_qq or
            // wechat string, no_write_in is shown; any other label shows no_info.
            if (view.getContext().getString(R.string.contact_qq).equals(view.getLeftString()) ||
                    view.getContext().getString(R.string.wechat).equals(view.getLeftString())) {
                view.setRightString(view.getContext().getString(R.string.no_write_in));
            } else {
                view.setRightString(view.getContext().getString(R.string.no_info));
            }
            view.setRightTextColor(ContextCompat.getColor(view.getContext(), R.color.app_main_color));
        }
    }

    /**
     * Only the first department's name is shown. A null or empty list shows no_info in the main
     * colour.
     */
    public static void setDepart(SuperTextView view, List<DeptVosModel> list) {
        if (list != null && list.size() > 0) {
            view.setRightString(list.get(0).getDeptName());
            view.setRightTextColor(ContextCompat.getColor(view.getContext(), R.color.common_gray_99));
        } else {
            view.setRightString(view.getContext().getString(R.string.no_info));
            view.setRightTextColor(ContextCompat.getColor(view.getContext(), R.color.app_main_color));
        }
    }

    public static void setBottomName(SuperTextView tv, String bottomName) {
        if (!TextUtils.isEmpty(bottomName)) {
            tv.setLeftBottomString(bottomName);
        } else {
            // Empty input sets a single space rather than an empty string.
            tv.setLeftBottomString(" ");
        }
    }

    public static void setGender(SuperTextView view, String gender) {
        // Only the exact string "1" shows boy. Any other value, including null or "0", shows girl.
        view.setRightString("1".equals(gender) ? view.getContext().getString(R.string.boy) : view.getContext().getString(R.string.girl));
    }

    public static void isLook(SuperTextView view, boolean isLook) {
        // true shows the password_on_white icon at the right of the left text, and false shows
        // password_off_white.
        view.setLeftTvDrawableRight(isLook ? ContextCompat.getDrawable(view.getContext(), R.mipmap.password_on_white) : ContextCompat.getDrawable(view.getContext(), R.mipmap.password_off_white));
    }

    //设置按钮的状态
    public static void setButtonState(SuperTextView view, Boolean enabled) {
        // Both the text colour and the shape selector colours change together. Disabled rows use
        // gray for both the normal and the pressed state, so a press shows no change.
        view.setCenterTextColor(ContextCompat.getColor(view.getContext(), enabled ? R.color.app_home_white : R.color.common_gray_99));
        view.getShapeBuilder().setShapeSelectorNormalColor(ContextCompat.getColor(view.getContext(), enabled ? R.color.app_main_color : R.color.common_gray_ee))
                .setShapeSelectorPressedColor(ContextCompat.getColor(view.getContext(), enabled ? R.color.red_f94a4d_alpha : R.color.common_gray_ee))
                .into(view);
    }

    public static void onClick(final View view, final View.OnClickListener listener) {
        // throttleFirst lets the first click through and drops the rest for 600 ms. Taps at 0, 300
        // and 700 ms call the listener at 0 and 700.
        RxView.clicks(view).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object aBoolean) throws Exception {
                listener.onClick(view);
            }
        });
    }

    /**
     * maxEms is the width budget handed to TextUtils.ellipsize, measured with the view's own
     * paint. Empty or null text gives "".
     */
    public static CharSequence ellipsize(String text, TextView view, int maxEms) {
        // The single-character ellipsis is then swapped for three dots, so a cut "abcdef" that
        // comes back as "abc…" ends up as "abc...".
        return !TextUtils.isEmpty(text) ? TextUtils.replace(TextUtils.ellipsize(
                text,
                view.getPaint(),
                maxEms,
                TextUtils.TruncateAt.END
        ), new String[]{"…"}, new String[]{"..."}) : "";
    }
}
