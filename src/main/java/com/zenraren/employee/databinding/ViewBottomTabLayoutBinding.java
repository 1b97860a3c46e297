/*
 * Declares a binding for R.layout.view_bottom_tab_layout with a single view handle, bottomTab,
 * which is a LinearLayout. Static inflate overloads build the layout, and bind overloads wrap an
 * existing view. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenraren.employee.R;

public abstract class ViewBottomTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTab;

  /**
   * The only view is passed in by the subclass and kept in a final field.
   */
  protected ViewBottomTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTab = bottomTab;
  }

  @NonNull
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the layout joins root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomTabLayoutBinding>inflateInternal(inflater, R.layout.view_bottom_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBottomTabLayoutBinding>inflateInternal(inflater, R.layout.view_bottom_tab_layout, null, false, component);
  }

  public static ViewBottomTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // then cast to this type.
    return (ViewBottomTabLayoutBinding)bind(component, view, R.layout.view_bottom_tab_layout);
  }
}
