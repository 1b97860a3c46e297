/*
 * Holds typed references to the two EditTexts, the send-code TextView and the login SuperTextView
 * of act_verify_login, plus the VerifyLoginViewModel a subclass stores. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The values and clicks of
 * these views follow the model only after setViewModel is called on the returned instance.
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
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.VerifyLoginViewModel;

/**
 * Binding for act_verify_login: account and code fields (two-way with the view model), the send-code text and the login button.
 */
public abstract class ActVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final SuperTextView login;

  @NonNull
  public final TextView tvSendVerify;

  /**
   * Null until setViewModel; the subclass also reads it at click and text-change time.
   */
  @Bindable
  protected VerifyLoginViewModel mViewModel;

  protected ActVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserCode,
      EditText etVerifyCode,
      SuperTextView login,
      TextView tvSendVerify) {
    // Views arrive in field-name order; the subclass picks each from its mapped slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserCode = etUserCode;
    this.etVerifyCode = etVerifyCode;
    this.login = login;
    this.tvSendVerify = tvSendVerify;
  }

  public abstract void setViewModel(@Nullable VerifyLoginViewModel viewModel);

  @Nullable
  public VerifyLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVerifyLoginBinding>inflateInternal(inflater, R.layout.act_verify_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActVerifyLoginBinding>inflateInternal(inflater, R.layout.act_verify_login, null, false, component);
  }

  @NonNull
  public static ActVerifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an act_verify_login layout; the result is cast to this type.
    return (ActVerifyLoginBinding)bind(component, view, R.layout.act_verify_login);
  }
}
