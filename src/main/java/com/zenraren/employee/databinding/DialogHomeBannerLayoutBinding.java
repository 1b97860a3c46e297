/*
 * Exposes the banner dialog's picture and close button and creates or wraps its binding. Inflation
 * goes through inflateInternal with R.layout.dialog_home_banner_layout, and bind attaches to an
 * existing tree. Callers load the picture into ivBanner and hook the close action onto ivClose
 * through these final fields.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.dialog_home_banner_layout: the advert picture and its close button.
 */
public abstract class DialogHomeBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass fills ivBanner and ivClose from its lookup array, in that order.
   */
  protected DialogHomeBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, ImageView ivClose) {
    // Passes the root and the count of observable fields, which is zero for this layout, to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component, so the three-argument form needs no extra argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument gives the new root its layout parameters, and the views are added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogHomeBannerLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as below but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The root keeps its XML layout parameters unresolved until it is
    // shown inside a container.
    return ViewDataBinding.<DialogHomeBannerLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_banner_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_home_banner_layout, because the result is cast to
   * this type.
   */
  public static DialogHomeBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the layout id maps to this binding type.
    return (DialogHomeBannerLayoutBinding)bind(component, view, R.layout.dialog_home_banner_layout);
  }
}
