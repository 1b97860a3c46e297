/*
 * Holds a non-null handle to the single ChaosGestureView of activity_setting_pattern_psw. It
 * provides static factories that inflate that layout or wrap a root already inflated from it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated twins, which pass the layout's resource id to ViewDataBinding. The field is final and
 * is set only in the constructor.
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
import com.zenraren.employee.view.ChaosGestureView;

/**
 * Binding for activity_setting_pattern_psw: the gesture pad.
 */
public abstract class ActivitySettingPatternPswBinding extends ViewDataBinding {
  @NonNull
  public final ChaosGestureView gesture;

  /**
   * Called with the gesture view already found and cast by the implementation class.
   */
  protected ActivitySettingPatternPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChaosGestureView gesture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gesture = gesture;
  }

  @NonNull
  public static ActivitySettingPatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent contributes layout parameters, and it receives the root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPatternPswBinding>inflateInternal(inflater, R.layout.activity_setting_pattern_psw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPatternPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPatternPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means the root view's layout parameters are not resolved here.
    return ViewDataBinding.<ActivitySettingPatternPswBinding>inflateInternal(inflater, R.layout.activity_setting_pattern_psw, null, false, component);
  }

  @NonNull
  public static ActivitySettingPatternPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPatternPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException when the view comes from a different layout.
    return (ActivitySettingPatternPswBinding)bind(component, view, R.layout.activity_setting_pattern_psw);
  }
}
