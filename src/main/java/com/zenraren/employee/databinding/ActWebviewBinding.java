/*
 * Holds a typed reference to the X5WebView of act_webview; the layout has no variables, so the
 * binding only exposes the view. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenraren.employee.R;
import com.zenraren.employee.webview.X5WebView;

/**
 * Binding for act_webview: the X5 web view.
 */
public abstract class ActWebviewBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  protected ActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView) {
    // The subclass passes the web view from its mapped slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, null, false, component);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an act_webview layout; the result is cast to this type.
    return (ActWebviewBinding)bind(component, view, R.layout.act_webview);
  }
}
