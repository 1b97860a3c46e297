/*
 * Holds the typed view reference of the repayment-history layout and the static ways to obtain it.
 * inflate creates the layout and its binding together, while bind wraps a view already inflated
 * from that layout. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand this layout's resource id to ViewDataBinding.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dralevo.finance_loan_lib.R;

/**
 * Binding for activity_flrepay_history_layout: the repayments of one loan. It declares no variables, so views are only reached through these
 * fields.
 */
public abstract class ActivityFlrepayHistoryLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped under the list's id, and never changed.
   * Besides the root, it is the only view the binding exposes.
   */
  @NonNull
  public final ListView lvRepayHistory;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0 because the layout watches none.
   */
  protected ActivityFlrepayHistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvRepayHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvRepayHistory = lvRepayHistory;
  }

  @NonNull
  public static ActivityFlrepayHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlrepayHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<ActivityFlrepayHistoryLayoutBinding>inflateInternal(inflater, R.layout.activity_flrepay_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlrepayHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlrepayHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout parameters from a container and
    // is attached nowhere.
    return ViewDataBinding.<ActivityFlrepayHistoryLayoutBinding>inflateInternal(inflater, R.layout.activity_flrepay_history_layout, null, false, component);
  }

  @NonNull
  public static ActivityFlrepayHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlrepayHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, so view should be the root of an inflated
    // activity_flrepay_history_layout.
    return (ActivityFlrepayHistoryLayoutBinding)bind(component, view, R.layout.activity_flrepay_history_layout);
  }
}
