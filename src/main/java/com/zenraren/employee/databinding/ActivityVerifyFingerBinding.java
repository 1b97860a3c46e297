/*
 * Provides a non-null handle to the ImageView with id iv_head in activity_verify_finger. It also
 * has static factories that inflate that layout or wrap a root already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins,
 * which hand this layout's resource id to ViewDataBinding.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenraren.employee.R;

/**
 * Binding for activity_verify_finger: the avatar above the fingerprint icon.
 */
public abstract class ActivityVerifyFingerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  /**
   * Receives the ImageView already cast by the implementation class, and passes the local field
   * count through to ViewDataBinding.
   */
  protected ActivityVerifyFingerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
  }

  @NonNull
  public static ActivityVerifyFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent lends only layout parameters and the root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyFingerBinding>inflateInternal(inflater, R.layout.activity_verify_finger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ActivityVerifyFingerBinding>inflateInternal(inflater, R.layout.activity_verify_finger, null, false, component);
  }

  @NonNull
  public static ActivityVerifyFingerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyFingerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_verify_finger.
    return (ActivityVerifyFingerBinding)bind(component, view, R.layout.activity_verify_finger);
  }
}
