/*
 * Provides factories for the home horizontal-list tile binding. The binding keeps no child view
 * fields, so views are reached through getRoot(). Both inflate paths reach
 * ViewDataBinding.inflateInternal with this layout id, and both bind paths reach the base bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), so each short form
 * equals its deprecated long form called with that default.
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
 * Binding for R.layout.item_home_horizontal_list_layout, one app tile; it exposes no views.
 */
public abstract class ItemHomeHorizontalListLayoutBinding extends ViewDataBinding {
  /**
   * Only the root exists at this level; the subclass passes 0 observed fields.
   */
  protected ItemHomeHorizontalListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeHorizontalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the tile detached, with root only lending layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHorizontalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHorizontalListLayoutBinding>inflateInternal(inflater, R.layout.item_home_horizontal_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeHorizontalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tile's XML layout_width and layout_height are lost.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHorizontalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHorizontalListLayoutBinding>inflateInternal(inflater, R.layout.item_home_horizontal_list_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_home_horizontal_list_layout, because the result is cast to
   * this type.
   */
  public static ItemHomeHorizontalListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHorizontalListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind does the mapping for this layout id; the result is cast here.
    return (ItemHomeHorizontalListLayoutBinding)bind(component, view, R.layout.item_home_horizontal_list_layout);
  }
}
