/*
 * Exposes typed, non-null handles to the three id-bearing views of activity_close_pattern_psw. It
 * also offers static factories that either inflate that layout or attach to a root already
 * inflated from it. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(), and the twin passes this layout's resource id to
 * ViewDataBinding. The final view fields are set once, by the constructor the implementation class
 * calls.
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
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.view.ChaosGestureView;

/**
 * Binding for activity_close_pattern_psw: avatar, gesture pad and the forgotten-gesture link.
 */
public abstract class ActivityClosePatternPswBinding extends ViewDataBinding {
  @NonNull
  public final ChaosGestureView gesture;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvHandLogin;

  /**
   * Receives views the caller has already located and cast. The local field count goes to
   * ViewDataCinding unchanged.
   */
  protected ActivityClosePatternPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChaosGestureView gesture,
      ImageView ivHead,
      TextView tvHandLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gesture = gesture;
    this.ivHead = ivHead;
    this.tvHandLogin = tvHandLogin;
  }

  @NonNull
  public static ActivityClosePatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters. With true, the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClosePatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClosePatternPswBinding>inflateInternal(inflater, R.layout.activity_close_pattern_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClosePatternPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClosePatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityClosePatternPswBinding>inflateInternal(inflater, R.layout.activity_close_pattern_psw, null, false, component);
  }

  @NonNull
  public static ActivityClosePatternPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClosePatternPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from activity_close_pattern_psw.
    return (ActivityClosePatternPswBinding)bind(component, view, R.layout.activity_close_pattern_psw);
  }
}
