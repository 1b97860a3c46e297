/*
 * Holds typed references to the views of the server-address dialog and gives callers two ways to
 * get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_change_ip_layout, which inflates the layout and builds the concrete binding. The
 * bind overloads wrap a view tree that already exists. The view fields are final and are set once
 * by the constructor, so callers read them directly and cannot replace them.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.dialog_change_ip_layout: the server address field, four preset buttons and save.
 */
public abstract class DialogChangeIpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llContanier;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvLt;

  @NonNull
  public final TextView tvYf;

  @NonNull
  public final TextView tvZs;

  /**
   * The subclass passes each view already cast from its lookup array. The parameter order here,
   * not the order of views in the layout, decides which argument lands in which field.
   */
  protected DialogChangeIpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, LinearLayout llContanier, TextView save, TextView tvCs, TextView tvLt, TextView tvYf, TextView tvZs) {
    // The superclass keeps the root view and the number of observable fields; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.llContanier = llContanier;
    this.save = save;
    this.tvCs = tvCs;
    this.tvLt = tvLt;
    this.tvYf = tvYf;
    this.tvZs = tvZs;
  }

  @NonNull
  public static DialogChangeIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers without a custom component can use this
    // shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, a non-null root with attachToRoot false only supplies layout parameters
    // for the new root, while true also adds the new views to it.
    return ViewDataBinding.<DialogChangeIpLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_ip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangeIpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters from the XML are not applied until the view
    // is added to a container.
    return ViewDataBinding.<DialogChangeIpLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_ip_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_change_ip_layout, because the result is cast to
   * this type.
   */
  public static DialogChangeIpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeIpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding to build, and the cast holds only when
    // the view really comes from this layout.
    return (DialogChangeIpLayoutBinding)bind(component, view, R.layout.dialog_change_ip_layout);
  }
}
