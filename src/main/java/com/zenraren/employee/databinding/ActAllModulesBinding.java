/*
 * Typed view holder for the act_all_modules layout, whose only exposed view is a RecyclerView.
 * Every inflate and bind overload ends in the data binding library call for that layout id, and
 * the overloads without a component argument use DataBindingUtil's default.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenraren.employee.R;

public abstract class ActAllModulesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is also the layout's root, since the subclass fills it from slot 0 of the mapped
   * views.
   */
  protected ActAllModulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActAllModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAllModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot true the new view is
    // added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActAllModulesBinding>inflateInternal(inflater, R.layout.act_all_modules, root, attachToRoot, component);
  }

  @NonNull
  public static ActAllModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAllModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActAllModulesBinding>inflateInternal(inflater, R.layout.act_all_modules, null, false, component);
  }

  public static ActAllModulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAllModulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to an ActAllModulesBinding subclass.
    return (ActAllModulesBinding)bind(component, view, R.layout.act_all_modules);
  }
}
