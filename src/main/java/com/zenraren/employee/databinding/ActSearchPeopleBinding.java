/*
 * Gives typed access to the act_search_people layout. It exposes a RecyclerView and a
 * SmartRefreshLayout as final fields and declares no bindable variable. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.act_search_people, and the bind overloads
 * wrap a view that has already been inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActSearchPeopleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes in views it has already resolved; the refresh layout and the list are
   * stored exactly as passed.
   */
  protected ActSearchPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActSearchPeopleBinding>inflateInternal(inflater, R.layout.act_search_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActSearchPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and attachToRoot false, so the returned root view is not attached
    // anywhere yet.
    return ViewDataBinding.<ActSearchPeopleBinding>inflateInternal(inflater, R.layout.act_search_people, null, false, component);
  }

  @NonNull
  public static ActSearchPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSearchPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an act_search_people layout.
    return (ActSearchPeopleBinding)bind(component, view, R.layout.act_search_people);
  }
}
