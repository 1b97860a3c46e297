/*
 * Gives a binding for the channel-visit row that carries no child view fields, only the root from
 * getRoot(). Inflate overloads with and without a parent reach ViewDataBinding.inflateInternal
 * with this layout id, and bind overloads reach the base bind. Any missing component is taken from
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

import com.zenraren.employee.R;

/**
 * Binding for R.layout.item_channel_visit_layout; NoticeOtherAdapter fills the row by id.
 */
public abstract class ItemChannelVisitLayoutBinding extends ViewDataBinding {
  /**
   * No child views are passed; the subclass gives 0 observed fields.
   */
  protected ItemChannelVisitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChannelVisitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root; root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelVisitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelVisitLayoutBinding>inflateInternal(inflater, R.layout.item_channel_visit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelVisitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so its XML layout_width and layout_height are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelVisitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelVisitLayoutBinding>inflateInternal(inflater, R.layout.item_channel_visit_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_channel_visit_layout, because the result is cast to
   * this type.
   */
  public static ItemChannelVisitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelVisitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component, view and layout id to ViewDataBinding.bind.
    return (ItemChannelVisitLayoutBinding)bind(component, view, R.layout.item_channel_visit_layout);
  }
}
