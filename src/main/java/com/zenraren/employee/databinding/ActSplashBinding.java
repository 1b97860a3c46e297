/*
 * Gives typed access to the act_splash layout. It exposes ten views as final fields: an ImageView,
 * two LinearLayouts, a RelativeLayout and six TextViews. It declares no bindable variable. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.act_splash, and the bind
 * overloads wrap a view that has already been inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

public abstract class ActSplashBinding extends ViewDataBinding {
  public final ImageView ivAdvert;

  public final LinearLayout llReturn;

  public final RelativeLayout rlAdvert;

  public final LinearLayout rlPermiss;

  public final TextView tvAgree;

  public final TextView tvContent;

  public final TextView tvNoAgree;

  public final TextView tvReturn;

  public final TextView tvTitle;

  public final TextView tvTk;

  /**
   * The subclass passes in views it has already resolved, in this parameter order, and each is
   * stored in the field of the same name.
   */
  protected ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvert, LinearLayout llReturn, RelativeLayout rlAdvert, LinearLayout rlPermiss,
      TextView tvAgree, TextView tvContent, TextView tvNoAgree, TextView tvReturn,
      TextView tvTitle, TextView tvTk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvert = ivAdvert;
    this.llReturn = llReturn;
    this.rlAdvert = rlAdvert;
    this.rlPermiss = rlPermiss;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvNoAgree = tvNoAgree;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.tvTk = tvTk;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and attachToRoot false, so the returned root view is not attached
    // anywhere yet.
    return ViewDataBinding.<ActSplashBinding>inflateInternal(inflater, R.layout.act_splash, null, false, component);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an act_splash layout.
    return (ActSplashBinding)bind(component, view, R.layout.act_splash);
  }
}
