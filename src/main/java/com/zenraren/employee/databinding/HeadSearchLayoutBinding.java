/*
 * Gives typed access to the search header layout (R.layout.head_search_layout). The static inflate
 * and bind methods create a binding object or attach one to an existing view, and that object
 * exposes the clearable edit field and the delete text view as final fields. The overloads without
 * a component argument fill in DataBindingUtil's default component and forward to the overloads
 * that take one. Only those overloads call into ViewDataBinding with this layout's id.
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
import com.zenraren.employee.view.ClearEditText;

public abstract class HeadSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText clearEdit;

  @NonNull
  public final TextView tvDelete;

  /**
   * The subclass passes in the views it found in the inflated tree. _localFieldCount is the number
   * of observable slots the base class reserves, and the implementation in this document passes
   * zero.
   */
  protected HeadSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText clearEdit, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEdit = clearEdit;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static HeadSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated tree. It also becomes the parent
    // when attachToRoot is true, as with a plain LayoutInflater call.
    return ViewDataBinding.<HeadSearchLayoutBinding>inflateInternal(inflater, R.layout.head_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeadSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is left detached and gets no
    // parent-derived layout params.
    return ViewDataBinding.<HeadSearchLayoutBinding>inflateInternal(inflater, R.layout.head_search_layout, null, false, component);
  }

  public static HeadSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the existing view tree came from.
    return (HeadSearchLayoutBinding)bind(component, view, R.layout.head_search_layout);
  }
}
