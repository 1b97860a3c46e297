/*
 * Typed view references for the overdue-loan page: the title, total amount and count texts, the
 * list, the select-all row with its icon, the selected count and amount, and the commit text. It
 * also offers static inflate and bind entry points. The fields are assigned once in the
 * constructor. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which hand this layout's resource id to ViewDataBinding.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;

/**
 * Binding for fragment_overdue: the overdue loans to repay, with select-all and the total. It declares no variables, so views are only reached through these
 * fields.
 */
public abstract class FragmentOverdueBinding extends ViewDataBinding {
  /**
   * The icon inside the select-all row, slot 6 in the concrete binding's id map.
   */
  @NonNull
  public final ImageView ivMenu;

  /**
   * The select-all row as a whole, a LinearLayout, so a click listener can cover the full row.
   */
  @NonNull
  public final LinearLayout laySelectAll;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNum;

  /**
   * tvSelectNum and tvSeletAmount are two different views; the second keeps the layout id's
   * spelling, tv_selet_amount.
   */
  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSeletAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views arrive in field-name order, so a subclass must pass each mapped view at the
   * matching position.
   */
  protected FragmentOverdueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, LinearLayout laySelectAll, ListView listview, TextView tvAmount, TextView tvCommit, TextView tvNum, TextView tvSelectNum, TextView tvSeletAmount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.laySelectAll = laySelectAll;
    this.listview = listview;
    this.tvAmount = tvAmount;
    this.tvCommit = tvCommit;
    this.tvNum = tvNum;
    this.tvSelectNum = tvSelectNum;
    this.tvSeletAmount = tvSeletAmount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentOverdueBinding>inflateInternal(inflater, R.layout.fragment_overdue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root gets no container layout parameters and is attached nowhere.
    return ViewDataBinding.<FragmentOverdueBinding>inflateInternal(inflater, R.layout.fragment_overdue, null, false, component);
  }

  @NonNull
  public static FragmentOverdueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverdueBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by this layout's resource id, so view should be the root of an inflated
    // fragment_overdue layout.
    return (FragmentOverdueBinding)bind(component, view, R.layout.fragment_overdue);
  }
}
