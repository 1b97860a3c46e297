/*
 * Gives typed access to the act_search_page layout. It exposes the root LinearLayout, the
 * TabLayout and the ViewPager as final fields, and it holds the SearchAllViewModel that a subclass
 * binds. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.act_search_page, and the bind overloads wrap a view that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses
 * must implement setViewModel, which is where a rebind is triggered.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SearchAllViewModel;

public abstract class ActSearchPageBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, so getViewModel returns null until a model
   * has been set.
   */
  @Bindable
  protected SearchAllViewModel mViewModel;

  public final LinearLayout searchPageLayout;

  public final TabLayout searchTablayout;

  public final ViewPager searchViewpager;

  /**
   * The subclass passes in views it has already resolved, and _localFieldCount tells the base
   * class how many observable fields this binding may track.
   */
  protected ActSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchPageLayout, TabLayout searchTablayout, ViewPager searchViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchPageLayout = searchPageLayout;
    this.searchTablayout = searchTablayout;
    this.searchViewpager = searchViewpager;
  }

  public abstract void setViewModel(@Nullable SearchAllViewModel viewModel);

  @Nullable
  public SearchAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActSearchPageBinding>inflateInternal(inflater, R.layout.act_search_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<ActSearchPageBinding>inflateInternal(inflater, R.layout.act_search_page, null, false, component);
  }

  @NonNull
  public static ActSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an act_search_page layout.
    return (ActSearchPageBinding)bind(component, view, R.layout.act_search_page);
  }
}
