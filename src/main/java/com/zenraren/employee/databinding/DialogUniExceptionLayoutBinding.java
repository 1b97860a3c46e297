/*
 * Provides the factories for the uni-exception dialog binding. The binding holds no child view
 * fields, so callers reach views through getRoot(). Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the base
 * bind. Forms lacking a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.dialog_uni_exception_layout; UniExceptionDialog finds its views by id.
 */
public abstract class DialogUniExceptionLayoutBinding extends ViewDataBinding {
  /**
   * No child views are passed; the subclass gives 0 observed fields.
   */
  protected DialogUniExceptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogUniExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUniExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogUniExceptionLayoutBinding>inflateInternal(inflater, R.layout.dialog_uni_exception_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUniExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUniExceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach mean the root's XML layout_width and layout_height are dropped.
    return ViewDataBinding.<DialogUniExceptionLayoutBinding>inflateInternal(inflater, R.layout.dialog_uni_exception_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_uni_exception_layout, because the result is cast to
   * this type.
   */
  public static DialogUniExceptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUniExceptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, view and layout id to ViewDataBinding.bind and casts the result.
    return (DialogUniExceptionLayoutBinding)bind(component, view, R.layout.dialog_uni_exception_layout);
  }
}
