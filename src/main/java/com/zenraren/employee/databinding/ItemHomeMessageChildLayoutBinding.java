/*
 * Exposes the message text and message-time views of the home message child row, plus factories
 * for the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload ends in the base bind, so the library inflates the row and finds both
 * TextViews. Forms with no component use DataBindingUtil.getDefaultComponent().
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.item_home_message_child_layout: one message title with its time.
 */
public abstract class ItemHomeMessageChildLayoutBinding extends ViewDataBinding {
  /**
   * Set from mapped slot 1 and final, so it stays on one view; the binding writes no text into it.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Set from mapped slot 2; the binding sets no text on it either.
   */
  @NonNull
  public final TextView tvMessageTime;

  /**
   * The subclass supplies both TextViews and passes 0 observed fields.
   */
  protected ItemHomeMessageChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  @NonNull
  public static ItemHomeMessageChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the row detached; root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMessageChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageChildLayoutBinding>inflateInternal(inflater, R.layout.item_home_message_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMessageChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's XML layout_width and layout_height are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMessageChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageChildLayoutBinding>inflateInternal(inflater, R.layout.item_home_message_child_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_home_message_child_layout, because the result is cast to
   * this type.
   */
  public static ItemHomeMessageChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMessageChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMessageChildLayoutBinding)bind(component, view, R.layout.item_home_message_child_layout);
  }
}
