/*
 * Exposes the unread image and the content container of the home message row, plus factories for
 * the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload ends in the base bind. Forms with no component use
 * DataBindingUtil.getDefaultComponent(), and the library does the inflating and the view lookup.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.item_home_message_layout: the unread mark and the rows container.
 */
public abstract class ItemHomeMessageLayoutBinding extends ViewDataBinding {
  /**
   * Set from mapped slot 1; the binding does not change its visibility or image.
   */
  @NonNull
  public final ImageView ivUnread;

  /**
   * Set from mapped slot 2; the binding adds no children to this container.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * The subclass passes both views and 0 observed fields.
   */
  protected ItemHomeMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUnread, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUnread = ivUnread;
    this.llContent = llContent;
  }

  @NonNull
  public static ItemHomeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the row detached, with root only lending layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageLayoutBinding>inflateInternal(inflater, R.layout.item_home_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout_width and layout_height are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageLayoutBinding>inflateInternal(inflater, R.layout.item_home_message_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_home_message_layout, because the result is cast to
   * this type.
   */
  public static ItemHomeMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, view and layout id to ViewDataBinding.bind and casts the result.
    return (ItemHomeMessageLayoutBinding)bind(component, view, R.layout.item_home_message_layout);
  }
}
