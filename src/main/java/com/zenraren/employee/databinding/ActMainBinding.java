/*
 * Gives typed access to the two views of the act_main layout, a BottomTabView and a
 * NoScrollViewPager, and holds a HomeViewModel for that layout. Callers get an instance through
 * inflate or bind, which pass the layout id to ViewDataBinding. The concrete subclass supplies the
 * located views to the constructor and decides what setting the view model does.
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

import com.zenraren.employee.R;
import com.zenraren.employee.view.tab.BottomTabView;
import com.zenraren.employee.viewmodel.HomeViewModel;
import com.jalmetor.common.view.NoScrollViewPager;

public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomTabView bottomTabView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Read through getViewmodel and written only by the subclass's setViewmodel. It stays null until
   * one is set.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomTabView bottomTabView, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabView = bottomTabView;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The overload it calls passes root and
    // attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_main layout, and the library bind result is
    // cast to this type.
    return (ActMainBinding)bind(component, view, R.layout.act_main);
  }
}
