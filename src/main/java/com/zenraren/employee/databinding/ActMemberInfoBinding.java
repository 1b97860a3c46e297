/*
 * Declares typed handles for the act_member_info layout: an AppBarLayout with a
 * CollapsingToolbarLayout, a ShapeImageView, a state TextView, six SuperTextView rows and an
 * included toolbar binding, plus a MemberInfoViewModel slot. The inflate and bind factories create
 * the concrete binding from the layout id. Its constructor receives every view already located, so
 * each field is final and set exactly once. The subclass decides how the view model reaches the
 * views.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.ShapeImageView;
import com.zenraren.employee.viewmodel.MemberInfoViewModel;
import com.jalmetor.common.databinding.CommonIncludeToolbarLayoutBinding;

public abstract class ActMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SuperTextView department;

  @NonNull
  public final SuperTextView email;

  /**
   * This is a nested binding for the shared toolbar layout, not a plain view. The subclass
   * forwards invalidation, lifecycle and pending-binding checks to it.
   */
  @NonNull
  public final CommonIncludeToolbarLayoutBinding includeTitle;

  @NonNull
  public final ShapeImageView ivShapeImageView;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SuperTextView phone;

  @NonNull
  public final SuperTextView position;

  @NonNull
  public final SuperTextView subCompany;

  @NonNull
  public final TextView tvState;

  @Bindable
  protected MemberInfoViewModel mViewmodel;

  protected ActMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SuperTextView department, SuperTextView email,
      CommonIncludeToolbarLayoutBinding includeTitle, ShapeImageView ivShapeImageView,
      CollapsingToolbarLayout mCollapsingToolbarLayout, SuperTextView name, SuperTextView phone,
      SuperTextView position, SuperTextView subCompany, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.department = department;
    this.email = email;
    this.includeTitle = includeTitle;
    // Makes this binding the container of the toolbar binding, so rebind requests from the toolbar
    // are routed through this binding.
    setContainedBinding(this.includeTitle);
    this.ivShapeImageView = ivShapeImageView;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.name = name;
    this.phone = phone;
    this.position = position;
    this.subCompany = subCompany;
    this.tvState = tvState;
  }

  /**
   * The subclass implements this by storing the model, marking it dirty and scheduling a rebind.
   */
  public abstract void setViewmodel(@Nullable MemberInfoViewModel viewmodel);

  @Nullable
  public MemberInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMemberInfoBinding>inflateInternal(inflater, R.layout.act_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which leaves attaching the root view to the
    // caller.
    return ViewDataBinding.<ActMemberInfoBinding>inflateInternal(inflater, R.layout.act_member_info, null, false, component);
  }

  @NonNull
  public static ActMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_member_info layout.
    return (ActMemberInfoBinding)bind(component, view, R.layout.act_member_info);
  }
}
