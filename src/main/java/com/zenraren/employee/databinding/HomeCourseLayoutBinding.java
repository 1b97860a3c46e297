/*
 * Gives typed access to the home course section layout (R.layout.home_course_layout). It exposes
 * the horizontal recycler view, two text views and a divider view as final fields fixed at
 * construction. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default and forward to the overloads that take one. Those overloads pass this
 * layout's id to the ViewDataBinding helpers, which create or attach the binding.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.view.HorizontalRecyclerView;

public abstract class HomeCourseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  /**
   * The views arrive already located by the subclass. _localFieldCount sizes the base class's
   * observable slots and is zero for this layout's implementation.
   */
  protected HomeCourseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalRecyclerView recyclerView, TextView tvTime, TextView tvTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @NonNull
  public static HomeCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<HomeCourseLayoutBinding>inflateInternal(inflater, R.layout.home_course_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<HomeCourseLayoutBinding>inflateInternal(inflater, R.layout.home_course_layout, null, false, component);
  }

  public static HomeCourseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCourseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding that matches an already inflated
    // home_course_layout tree.
    return (HomeCourseLayoutBinding)bind(component, view, R.layout.home_course_layout);
  }
}
