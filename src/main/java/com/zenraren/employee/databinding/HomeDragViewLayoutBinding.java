/*
 * Gives typed access to the draggable buoy layout (R.layout.home_drag_view_layout) and its single
 * variable, a HomeViewModel. It exposes the drag container, the buoy image and the close icon as
 * final fields. The model is held in mVm, which the concrete setVm writes and executeBindings
 * reads. The static inflate and bind overloads without a component forward with DataBindingUtil's
 * default to the overloads that pass this layout's id to ViewDataBinding.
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
import android.widget.ImageView;

import com.zenraren.employee.R;
import com.zenraren.employee.view.CustomImageView;
import com.zenraren.employee.view.DragActionView;
import com.zenraren.employee.viewmodel.HomeViewModel;

public abstract class HomeDragViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DragActionView dragView;

  @NonNull
  public final CustomImageView homeBuoy;

  @NonNull
  public final ImageView ivDragClose;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * The implementation passes 1 as _localFieldCount, reserving the slot that observes vm.homeBuoy.
   */
  protected HomeDragViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragActionView dragView, CustomImageView homeBuoy, ImageView ivDragClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragView = dragView;
    this.homeBuoy = homeBuoy;
    this.ivDragClose = ivDragClose;
  }

  /**
   * The implementation stores vm, sets dirty bit 0x2, notifies listeners and requests a rebind. A
   * null vm is accepted.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    // Returns the last value given to setVm, or null if setVm has not been called.
    return mVm;
  }

  @NonNull
  public static HomeDragViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDragViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<HomeDragViewLayoutBinding>inflateInternal(inflater, R.layout.home_drag_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeDragViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDragViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached.
    return ViewDataBinding.<HomeDragViewLayoutBinding>inflateInternal(inflater, R.layout.home_drag_view_layout, null, false, component);
  }

  public static HomeDragViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDragViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the existing view tree came from.
    return (HomeDragViewLayoutBinding)bind(component, view, R.layout.home_drag_view_layout);
  }
}
