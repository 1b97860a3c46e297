/*
 * Declares the banner, skip container and countdown text of the act_guide layout, which has no
 * variables, and offers static inflate and bind methods that pass R.layout.act_guide to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.R;

/**
 * Binding for act_guide: the guide banner and the skip/countdown corner.
 */
public abstract class ActGuideBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView tvReturn;

  protected ActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner,
      LinearLayout llReturn,
      TextView tvReturn) {
    // The layout has no observed fields, so the concrete class passes a local field count of zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llReturn = llReturn;
    this.tvReturn = tvReturn;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActGuideBinding>inflateInternal(inflater, R.layout.act_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that need one are dropped.
    return ViewDataBinding.<ActGuideBinding>inflateInternal(inflater, R.layout.act_guide, null, false, component);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_guide rather than inflating one.
    return (ActGuideBinding)bind(component, view, R.layout.act_guide);
  }
}
