package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenraren.employee.R;
import com.zenraren.employee.view.ClearEditText;

/**
 * Binding for R.layout.view_search_layout. Its only exposed view is the ClearEditText with id
 * clear_edit, held as clearEdit.
 */
public abstract class ViewSearchLayoutBinding extends ViewDataBinding {
  public final ClearEditText clearEdit;

  protected ViewSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText clearEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEdit = clearEdit;
  }

  public static ViewSearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, so any binding adapters set
    // there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ViewSearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only because the layout id passed here is view_search_layout.
    return (ViewSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_layout, root,
        attachToRoot, component);
  }

  public static ViewSearchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ViewSearchLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent given, the result is never attached, and the caller must add the root view
    // itself.
    return (ViewSearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_layout, null,
        false, component);
  }

  public static ViewSearchLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewSearchLayoutBinding bind(View view, Object component) {
    // The view passed in must be the root of a view_search_layout hierarchy, or the cast and the
    // view lookup do not match.
    return (ViewSearchLayoutBinding)bind(component, view, R.layout.view_search_layout);
  }
}
