/*
 * Typed view holder for act_forgot_pwd that, unlike the plain view bindings alongside it, also
 * carries a ForgetPwdViewModel variable for the layout. It stores the InputChangeView and the
 * SuperTextView handed in by the subclass. It leaves setViewModel abstract, so the concrete
 * binding decides how a new model is stored and which views rebind. The inflate and bind factories
 * work as in the other bindings, all keyed on this layout id.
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

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.InputChangeView;
import com.zenraren.employee.viewmodel.ForgetPwdViewModel;

public abstract class ActForgotPwdBinding extends ViewDataBinding {
  @NonNull
  public final InputChangeView etUserCode;

  @NonNull
  public final SuperTextView login;

  @Bindable
  protected ForgetPwdViewModel mViewModel;

  protected ActForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputChangeView etUserCode, SuperTextView login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserCode = etUserCode;
    this.login = login;
  }

  public abstract void setViewModel(@Nullable ForgetPwdViewModel viewModel);

  /**
   * This returns null when no model has been stored yet, so callers must check the result before
   * using it.
   */
  @Nullable
  public ForgetPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActForgotPwdBinding>inflateInternal(inflater, R.layout.act_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActForgotPwdBinding>inflateInternal(inflater, R.layout.act_forgot_pwd, null, false, component);
  }

  public static ActForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActForgotPwdBinding)bind(component, view, R.layout.act_forgot_pwd);
  }
}
