/*
 * Declares the views of the act_frame_work layout and its FrameWorkViewModel variable, and offers
 * static inflate and bind methods that all reach ViewDataBinding with R.layout.act_frame_work and
 * return the concrete binding. The overloads without a component pass the default component from
 * DataBindingUtil.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.FrameWorkViewModel;

/**
 * Binding for act_frame_work: the search box include, the tab trail and the company and department lists inside flList.
 */
public abstract class ActFrameWorkBinding extends ViewDataBinding {
  @NonNull
  public final ViewSearchLayoutBinding clearInclude;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final RecyclerView frameCompanyList;

  @NonNull
  public final RecyclerView frameDepartList;

  @NonNull
  public final RecyclerView tabRecyclerView;

  /**
   * Written by the concrete setViewModel; getViewModel returns it as last set, null before any
   * call.
   */
  @Bindable
  protected FrameWorkViewModel mViewModel;

  protected ActFrameWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSearchLayoutBinding clearInclude,
      FrameLayout flList,
      RecyclerView frameCompanyList,
      RecyclerView frameDepartList,
      RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearInclude = clearInclude;
    // Registering the include as contained makes its rebind requests go through this binding.
    setContainedBinding(this.clearInclude);
    this.flList = flList;
    this.frameCompanyList = frameCompanyList;
    this.frameDepartList = frameDepartList;
    this.tabRecyclerView = tabRecyclerView;
  }

  /**
   * Each concrete binding decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FrameWorkViewModel viewModel);

  @Nullable
  public FrameWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActFrameWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFrameWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the new root is not
    // added to it.
    return ViewDataBinding.<ActFrameWorkBinding>inflateInternal(inflater, R.layout.act_frame_work, root, attachToRoot, component);
  }

  @NonNull
  public static ActFrameWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFrameWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the root element that need a parent are
    // dropped.
    return ViewDataBinding.<ActFrameWorkBinding>inflateInternal(inflater, R.layout.act_frame_work, null, false, component);
  }

  @NonNull
  public static ActFrameWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActFrameWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_frame_work instead of inflating a new one.
    return (ActFrameWorkBinding)bind(component, view, R.layout.act_frame_work);
  }
}
