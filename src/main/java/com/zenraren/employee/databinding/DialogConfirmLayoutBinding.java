/*
 * Holds typed references to the confirm dialog's texts and buttons and creates or attaches the
 * binding. The inflate overloads route through inflateInternal with
 * R.layout.dialog_confirm_layout, while bind wraps views that are already inflated. In both cases,
 * callers set the title and subtitle text and attach click listeners through the public final
 * fields.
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
 * Binding for R.layout.dialog_confirm_layout: title, optional subtitle, cancel and ok.
 */
public abstract class DialogConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The argument order is fixed here. The subclass must cast the right lookup slot into each
   * position: subTitle first, then title, tvCancel and tvOk.
   */
  protected DialogConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitle, TextView title, TextView tvCancel, TextView tvOk) {
    // The local field count is zero because this layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the caller needs no component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new views join root depends on attachToRoot. With false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<DialogConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root's XML layout parameters stay unapplied until the view is placed in a container,
    // such as a dialog window.
    return ViewDataBinding.<DialogConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_confirm_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_confirm_layout, because the result is cast to
   * this type.
   */
  public static DialogConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the layout id resolves to a binding of a different type.
    return (DialogConfirmLayoutBinding)bind(component, view, R.layout.dialog_confirm_layout);
  }
}
