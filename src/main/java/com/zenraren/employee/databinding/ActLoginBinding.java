/*
 * Declares the views of the act_login layout and its LoginViewModel variable, and offers static
 * inflate and bind methods that pass R.layout.act_login to ViewDataBinding. The overloads without
 * a component use DataBindingUtil's default component. Code that holds only this type works with
 * the screen through these fields and setViewModel.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.InputChangeView;
import com.zenraren.employee.viewmodel.LoginViewModel;

/**
 * Binding for act_login: the employee-number field (two-way with viewModel.username), the password
 * field, the logo and the login button, with a LoginViewModel variable.
 */
public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SuperTextView login;

  @NonNull
  public final InputChangeView loginPwd;

  /**
   * Written by the concrete setViewModel; getViewModel returns it as last set, null before any
   * call.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserCode, ImageView ivLogo, SuperTextView login, InputChangeView loginPwd) {
    // The concrete class passes two local fields, one for each observed model field.
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserCode = etUserCode;
    this.ivLogo = ivLogo;
    this.login = login;
    this.loginPwd = loginPwd;
  }

  /**
   * The concrete version marks the model dirty and schedules a rebind, so the views pick up the
   * new model's values.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that need one are dropped.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_login rather than inflating one.
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }
}
