/*
 * Gives typed access to two ImageViews and a RecyclerView of activity_gesture_finger_setting, and
 * holds a GestureFingerSettingModel as the layout's one variable. The implementation class
 * supplies setViewModel, while getViewModel reads back the same protected field. The inflate and
 * bind overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * deprecated twins that pass this layout's resource id to ViewDataBinding.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.GestureFingerSettingModel;

/**
 * Binding for activity_gesture_finger_setting: the fingerprint and gesture switches and the per-app list.
 */
public abstract class ActivityGestureFingerSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFingerRight;

  @NonNull
  public final ImageView ivGestureRight;

  /**
   * No adapter or layout manager is assigned here; whoever owns the binding sets them.
   */
  @NonNull
  public final RecyclerView recycle;

  /**
   * Written by setViewModel in the implementation class. It stays null until a model is supplied.
   */
  @Bindable
  protected GestureFingerSettingModel mViewModel;

  protected ActivityGestureFingerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFingerRight,
      ImageView ivGestureRight,
      RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFingerRight = ivFingerRight;
    this.ivGestureRight = ivGestureRight;
    this.recycle = recycle;
  }

  /**
   * Abstract, so the implementation decides what storing a model triggers. setVariable also routes
   * here.
   */
  public abstract void setViewModel(@Nullable GestureFingerSettingModel viewModel);

  @Nullable
  public GestureFingerSettingModel getViewModel() {
    // Returns null before any setViewModel or matching setVariable call.
    return mViewModel;
  }

  @NonNull
  public static ActivityGestureFingerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureFingerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the component and the layout id go to the library, which picks the implementation class
    // from that id.
    return ViewDataBinding.<ActivityGestureFingerSettingBinding>inflateInternal(inflater, R.layout.activity_gesture_finger_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureFingerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureFingerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to the hierarchy
    // itself.
    return ViewDataBinding.<ActivityGestureFingerSettingBinding>inflateInternal(inflater, R.layout.activity_gesture_finger_setting, null, false, component);
  }

  @NonNull
  public static ActivityGestureFingerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureFingerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_gesture_finger_setting.
    return (ActivityGestureFingerSettingBinding)bind(component, view, R.layout.activity_gesture_finger_setting);
  }
}
