/*
 * Typed view references for the trade-password layout: the phone text, the code input, two
 * password inputs and the commit text, plus static inflate and bind entry points. Callers either
 * inflate the layout together with a binding or bind an already inflated root. The fields are set
 * once in the constructor and never change. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass this
 * layout's resource id to ViewDataBinding.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.zenraren.uilibrary.view.PasswordInputView;
import com.zenraren.uilibrary.view.VerificationCodeInputView;

/**
 * Binding for activity_fltrade_password_layout: finding the trade password again with an SMS code. It declares no variables, so views are only reached through these
 * fields.
 */
public abstract class ActivityFltradePasswordLayoutBinding extends ViewDataBinding {
  /**
   * The first of two separate password inputs; each comes from its own id, so the two are distinct
   * views.
   */
  @NonNull
  public final PasswordInputView passwordview1;

  @NonNull
  public final PasswordInputView passwordview2;

  @NonNull
  public final TextView tvCommit;

  /**
   * The text that shows the phone number; it is not editable input.
   */
  @NonNull
  public final TextView tvPhone;

  /**
   * The code entry view, from slot 2 of the concrete binding's id map.
   */
  @NonNull
  public final VerificationCodeInputView verificationCodeInput;

  /**
   * The view parameters arrive in name order, not layout order, so a subclass must pass each
   * mapped view at the position of its field.
   */
  protected ActivityFltradePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordInputView passwordview1, PasswordInputView passwordview2, TextView tvCommit, TextView tvPhone, VerificationCodeInputView verificationCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordview1 = passwordview1;
    this.passwordview2 = passwordview2;
    this.tvCommit = tvCommit;
    this.tvPhone = tvPhone;
    this.verificationCodeInput = verificationCodeInput;
  }

  @NonNull
  public static ActivityFltradePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFltradePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<ActivityFltradePasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_fltrade_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFltradePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFltradePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no container layout parameters and is attached nowhere.
    return ViewDataBinding.<ActivityFltradePasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_fltrade_password_layout, null, false, component);
  }

  @NonNull
  public static ActivityFltradePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFltradePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by this layout's resource id, so view should be the root of an inflated
    // activity_fltrade_password_layout.
    return (ActivityFltradePasswordLayoutBinding)bind(component, view, R.layout.activity_fltrade_password_layout);
  }
}
