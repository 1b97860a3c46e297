/*
 * Typed view holder for the act_account_safe layout, exposing its three SuperTextView rows as
 * final fields. Every static inflate and bind method ends in a data binding library call keyed on
 * that layout's id, and the library returns the concrete subclass that fills the fields. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;

public abstract class ActAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView changePassword;

  @NonNull
  public final SuperTextView contactZenraren;

  @NonNull
  public final SuperTextView gestureFinger;

  /**
   * The three views arrive already resolved from the inflated tree, and _localFieldCount is the
   * number of observable fields the subclass will watch.
   */
  protected ActAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changePassword, SuperTextView contactZenraren, SuperTextView gestureFinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.contactZenraren = contactZenraren;
    this.gestureFinger = gestureFinger;
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, root, attachToRoot, component);
  }

  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must add
    // it to a view hierarchy itself.
    return ViewDataBinding.<ActAccountSafeBinding>inflateInternal(inflater, R.layout.act_account_safe, null, false, component);
  }

  public static ActAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAccountSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to an ActAccountSafeBinding subclass.
    return (ActAccountSafeBinding)bind(component, view, R.layout.act_account_safe);
  }
}
