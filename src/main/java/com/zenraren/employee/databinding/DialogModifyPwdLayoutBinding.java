/*
 * Exposes the password-change dialog's inputs and buttons and creates or wraps its binding.
 * Inflation passes R.layout.dialog_modify_pwd_layout to inflateInternal, while bind attaches to an
 * existing tree. Callers read the phone, the code and the new password from the edit fields and
 * attach handlers to tvVerify and confirm through these final fields.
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
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.view.ClearEditText;

/**
 * Binding for R.layout.dialog_modify_pwd_layout: phone, SMS code with its send button, new password
 * and confirm.
 */
public abstract class DialogModifyPwdLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the app's ClearEditText, not a plain EditText, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final ClearEditText clearEdit;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final EditText verifyEdit;

  /**
   * Argument order is clearEdit, confirm, tvPhone, tvVerify, verifyEdit. The subclass must cast
   * each from its mapped slot, not in layout order.
   */
  protected DialogModifyPwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText clearEdit, TextView confirm, EditText tvPhone, TextView tvVerify, EditText verifyEdit) {
    // Zero observable fields, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEdit = clearEdit;
    this.confirm = confirm;
    this.tvPhone = tvPhone;
    this.tvVerify = tvVerify;
    this.verifyEdit = verifyEdit;
  }

  @NonNull
  public static DialogModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the views are added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogModifyPwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_modify_pwd_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unapplied until it is placed in a
    // container.
    return ViewDataBinding.<DialogModifyPwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_modify_pwd_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_modify_pwd_layout, because the result is cast to
   * this type.
   */
  public static DialogModifyPwdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyPwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_modify_pwd_layout.
    return (DialogModifyPwdLayoutBinding)bind(component, view, R.layout.dialog_modify_pwd_layout);
  }
}
