/*
 * Gives typed access to common_include_toolbar_layout, whose only bound view is a TitleBarView.
 * The inflate methods create the view and its binding from the layout resource. The bind methods
 * attach a binding to a view already inflated from that layout, and the overloads that take no
 * component use DataBindingUtil's default component. A subclass passes the root view in as the
 * toolbar.
 */
package com.jalmetor.common.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aries.ui.view.title.TitleBarView;
import com.jalmetor.common.R;

/**
 * Binding for common_include_toolbar_layout, whose root is the title bar itself.
 */
public abstract class CommonIncludeToolbarLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. It is the layout's root view.
   */
  @NonNull
  public final TitleBarView toolbar;

  protected CommonIncludeToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view held, so there is nothing else to wire up here.
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_include_toolbar_layout and returns its binding.
    return ViewDataBinding.<CommonIncludeToolbarLayoutBinding>inflateInternal(inflater, R.layout.common_include_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload, with root null and attachToRoot false.
    return ViewDataBinding.<CommonIncludeToolbarLayoutBinding>inflateInternal(inflater, R.layout.common_include_toolbar_layout, null, false, component);
  }

  public static CommonIncludeToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonIncludeToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout.
    return (CommonIncludeToolbarLayoutBinding)bind(component, view, R.layout.common_include_toolbar_layout);
  }
}
