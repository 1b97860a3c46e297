/*
 * Holds typed references to the four id'd views of act_verification and the VerificationViewModel
 * that a subclass stores. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers get back a subclass instance and set the model on
 * it afterwards.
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
import com.zenraren.employee.viewmodel.VerificationViewModel;

/**
 * Binding for act_verification: the phone line, the code field, the send/resend text and the confirm button.
 */
public abstract class ActVerificationBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView confirm;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final EditText verifyEdit;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until set.
   */
  @Bindable
  protected VerificationViewModel mViewModel;

  protected ActVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView confirm,
      TextView tvPhone,
      TextView tvSend,
      EditText verifyEdit) {
    // Views arrive in this field order, not layout order; the subclass reorders its mapped slots
    // to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.verifyEdit = verifyEdit;
  }

  public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVerificationBinding>inflateInternal(inflater, R.layout.act_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so detached and without parent layout parameters.
    return ViewDataBinding.<ActVerificationBinding>inflateInternal(inflater, R.layout.act_verification, null, false, component);
  }

  @NonNull
  public static ActVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an act_verification layout; the result is cast to this type.
    return (ActVerificationBinding)bind(component, view, R.layout.act_verification);
  }
}
