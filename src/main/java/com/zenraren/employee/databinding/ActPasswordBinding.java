/*
 * Exposes the four views of the act_password layout: the TextView textPassword, the
 * InputChangeView password, the SuperTextView confirm and the TextView forgetPwd. The layout
 * declares no variable, so this binding offers view access only. inflate and bind create the
 * concrete subclass from the layout id.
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

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.InputChangeView;

public abstract class ActPasswordBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView confirm;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final InputChangeView password;

  @NonNull
  public final TextView textPassword;

  /**
   * Each view arrives already located. The constructor only stores it, and the subclass chooses
   * which binding slot feeds each parameter.
   */
  protected ActPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView confirm, TextView forgetPwd, InputChangeView password, TextView textPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.forgetPwd = forgetPwd;
    this.password = password;
    this.textPassword = textPassword;
  }

  @NonNull
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPasswordBinding>inflateInternal(inflater, R.layout.act_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<ActPasswordBinding>inflateInternal(inflater, R.layout.act_password, null, false, component);
  }

  @NonNull
  public static ActPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_password layout.
    return (ActPasswordBinding)bind(component, view, R.layout.act_password);
  }
}
