/*
 * Gives a non-null handle to the llAdd LinearLayout of all_module_head_layout. It offers static
 * factories to inflate that layout or bind an existing root of it. The inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to deprecated
 * twins, which give ViewDataBinding this layout's resource id. The field is final and set once in
 * the constructor.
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

import com.zenraren.employee.R;

/**
 * Binding for R.layout.all_module_head_layout, the "add apps" head of the all-modules list.
 */
public abstract class AllModuleHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  /**
   * The implementation class supplies llAdd already cast from its bindings array.
   */
  protected AllModuleHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
  }

  @NonNull
  public static AllModuleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only provides layout parameters. With true the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllModuleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which implementation class to build.
    return ViewDataBinding.<AllModuleHeadLayoutBinding>inflateInternal(inflater, R.layout.all_module_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AllModuleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllModuleHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root where needed.
    return ViewDataBinding.<AllModuleHeadLayoutBinding>inflateInternal(inflater, R.layout.all_module_head_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated all_module_head_layout, because the result is cast to
   * this type.
   */
  public static AllModuleHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllModuleHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the component as given, which may be null.
    return (AllModuleHeadLayoutBinding)bind(component, view, R.layout.all_module_head_layout);
  }
}
