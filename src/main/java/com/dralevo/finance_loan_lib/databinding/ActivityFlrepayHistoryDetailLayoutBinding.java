/*
 * Exposes the views of activity_flrepay_history_detail_layout as final fields: the repayment
 * amount, a detail list, and the loan's amount, time, repayment way and detail. The component-less
 * inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass this layout's id to the ViewDataBinding base. A concrete
 * subclass sets all six fields once through the protected constructor.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.zenraren.uilibrary.view.MyListView;

/**
 * Binding for activity_flrepay_history_detail_layout: one repayment and the loan it belongs to. It declares no variables, so views are only reached through these
 * fields.
 */
public abstract class ActivityFlrepayHistoryDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyListView mlvDetail;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanDetail;

  @NonNull
  public final TextView tvLoanTime;

  @NonNull
  public final TextView tvRepayAmount;

  @NonNull
  public final TextView tvRepayWay;

  /**
   * Parameters follow alphabetical field order, not layout order. Each is stored into the field of
   * the same name, so a subclass that swaps two TextViews still compiles and fills the wrong
   * field.
   */
  protected ActivityFlrepayHistoryDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyListView mlvDetail, TextView tvLoanAmount, TextView tvLoanDetail, TextView tvLoanTime, TextView tvRepayAmount, TextView tvRepayWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mlvDetail = mlvDetail;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanDetail = tvLoanDetail;
    this.tvLoanTime = tvLoanTime;
    this.tvRepayAmount = tvRepayAmount;
    this.tvRepayWay = tvRepayWay;
  }

  /**
   * root supplies layout parameters; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFlrepayHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlrepayHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlrepayHistoryDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_flrepay_history_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityFlrepayHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlrepayHistoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlrepayHistoryDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_flrepay_history_detail_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_flrepay_history_detail_layout.
   */
  @NonNull
  public static ActivityFlrepayHistoryDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlrepayHistoryDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, so binding another layout's root does not give a
    // usable binding.
    return (ActivityFlrepayHistoryDetailLayoutBinding)bind(component, view, R.layout.activity_flrepay_history_detail_layout);
  }
}
