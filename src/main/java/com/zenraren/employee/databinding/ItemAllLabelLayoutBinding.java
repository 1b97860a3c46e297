/*
 * Gives typed access to the label list item layout (R.layout.item_all_label_layout). It exposes
 * the top label row, a RelativeLayout, an edit text view and the top label text as final fields
 * set once in the constructor. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default and forward to the overloads that take one. Those overloads pass this
 * layout's id to the ViewDataBinding helpers, which create the binding or attach it to a view tree
 * that already exists.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

public abstract class ItemAllLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopLabel;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTopLabel;

  /**
   * Subclasses pass the views they located in the tree. _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected ItemAllLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopLabel, RelativeLayout rl, TextView tvEdit, TextView tvTopLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopLabel = llTopLabel;
    this.rl = rl;
    this.tvEdit = tvEdit;
    this.tvTopLabel = tvTopLabel;
  }

  @NonNull
  public static ItemAllLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers supply only the inflater and the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true. For a
    // list item the usual choice is false.
    return ViewDataBinding.<ItemAllLabelLayoutBinding>inflateInternal(inflater, R.layout.item_all_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item root is detached and gets no parent-derived layout params.
    return ViewDataBinding.<ItemAllLabelLayoutBinding>inflateInternal(inflater, R.layout.item_all_label_layout, null, false, component);
  }

  public static ItemAllLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to find the binding that matches an already inflated item view.
    return (ItemAllLabelLayoutBinding)bind(component, view, R.layout.item_all_label_layout);
  }
}
