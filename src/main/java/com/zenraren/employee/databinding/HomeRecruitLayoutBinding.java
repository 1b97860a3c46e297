/*
 * Gives typed access to the home recruiting section layout (R.layout.home_recruit_layout). It
 * exposes the indicator, the banner view, a tips text view and a divider view as final fields
 * fixed at construction. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default and forward to the overloads that take one. Those overloads pass this
 * layout's id to the ViewDataBinding helpers, which create the binding or attach it to an existing
 * tree.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.UiIndicator;

public abstract class HomeRecruitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiIndicator indicator;

  @NonNull
  public final MZBannerView mzBanner;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * The views come from the subclass, which has already located them. The implementation passes
   * zero for _localFieldCount, as the layout observes nothing.
   */
  protected HomeRecruitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiIndicator indicator, MZBannerView mzBanner, TextView tvTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.mzBanner = mzBanner;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HomeRecruitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecruitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<HomeRecruitLayoutBinding>inflateInternal(inflater, R.layout.home_recruit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRecruitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecruitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view stays detached.
    return ViewDataBinding.<HomeRecruitLayoutBinding>inflateInternal(inflater, R.layout.home_recruit_layout, null, false, component);
  }

  public static HomeRecruitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecruitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the existing view tree came from.
    return (HomeRecruitLayoutBinding)bind(component, view, R.layout.home_recruit_layout);
  }
}
