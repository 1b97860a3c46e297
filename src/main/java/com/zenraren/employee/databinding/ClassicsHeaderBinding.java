/*
 * Exposes non-null handles to a ProgressBar and a TextView of classics_header, along with static
 * factories that inflate that layout or wrap an inflated root of it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated twins, which hand the
 * layout's resource id to ViewDataBinding. Both view fields are final and are set once by the
 * constructor that the implementation class calls.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.classics_header, the refresh header of ClassisHeaderView: a spinner and a title.
 */
public abstract class ClassicsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar headerProgress;

  @NonNull
  public final TextView headerTitle;

  /**
   * Receives the progress bar and title already located and cast, in that order.
   */
  protected ClassicsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar headerProgress, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerProgress = headerProgress;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and it gets the root added only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library build the matching implementation class.
    return ViewDataBinding.<ClassicsHeaderBinding>inflateInternal(inflater, R.layout.classics_header, root, attachToRoot, component);
  }

  @NonNull
  public static ClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ClassicsHeaderBinding>inflateInternal(inflater, R.layout.classics_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated classics_header, because the result is cast to
   * this type.
   */
  public static ClassicsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassicsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is forwarded as given, even when it is null.
    return (ClassicsHeaderBinding)bind(component, view, R.layout.classics_header);
  }
}
