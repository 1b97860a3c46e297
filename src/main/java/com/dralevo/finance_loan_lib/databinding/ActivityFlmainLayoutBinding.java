/*
 * Exposes the views of activity_flmain_layout as final fields. The binding is built either by
 * inflating the layout or by binding an already inflated root. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which hand
 * R.layout.activity_flmain_layout to the ViewDataBinding base. A concrete subclass fills every
 * field once through the protected constructor.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.zenraren.uilibrary.banner.Banner;

/**
 * Binding for activity_flmain_layout: the loan home: banner, notice, credit card, entries and the floating picture. It declares no variables, so views are only reached through these
 * fields.
 */
public abstract class ActivityFlmainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final LinearLayout layLoanCredit;

  @NonNull
  public final LinearLayout layNotice;

  @NonNull
  public final TextView tvBankcard;

  @NonNull
  public final TextView tvHintInformation;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanHistory;

  @NonNull
  public final TextView tvLoanMoney;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRepayHistory;

  @NonNull
  public final TextView tvRepayMoney;

  /**
   * Takes the views in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order, because each parameter is stored straight into the field of the same name
   * and a swap of two TextViews would not fail.
   */
  protected ActivityFlmainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivAdvertise, LinearLayout layLoanCredit, LinearLayout layNotice, TextView tvBankcard, TextView tvHintInformation, TextView tvLoanAmount, TextView tvLoanHistory, TextView tvLoanMoney, TextView tvNotice, TextView tvRepayHistory, TextView tvRepayMoney) {
    // The local field count is passed up for observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivAdvertise = ivAdvertise;
    this.layLoanCredit = layLoanCredit;
    this.layNotice = layNotice;
    this.tvBankcard = tvBankcard;
    this.tvHintInformation = tvHintInformation;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanHistory = tvLoanHistory;
    this.tvLoanMoney = tvLoanMoney;
    this.tvNotice = tvNotice;
    this.tvRepayHistory = tvRepayHistory;
    this.tvRepayMoney = tvRepayMoney;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityFlmainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlmainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path goes through here or the two-argument variant below, so the layout id is
    // fixed in these two places.
    return ViewDataBinding.<ActivityFlmainLayoutBinding>inflateInternal(inflater, R.layout.activity_flmain_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityFlmainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlmainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlmainLayoutBinding>inflateInternal(inflater, R.layout.activity_flmain_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_flmain_layout.
   */
  @NonNull
  public static ActivityFlmainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlmainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so binding the root of a different layout does
    // not give a usable ActivityFlmainLayoutBinding.
    return (ActivityFlmainLayoutBinding)bind(component, view, R.layout.activity_flmain_layout);
  }
}
