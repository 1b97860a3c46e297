/*
 * Gives typed access to the views of R.layout.act_salary_list, namely an ImageView, a
 * SmartRefreshLayout, a TextView and a RecyclerView, and holds one bindable SalaryListViewModel.
 * Instances come only from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding. A concrete subclass implements setSalaryListModel.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SalaryListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActSalaryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView salaryDetailTints;

  @NonNull
  public final RecyclerView salaryRecyclerview;

  /**
   * Written only through the subclass setter and read by getSalaryListModel. It is null until set.
   */
  @Bindable
  protected SalaryListViewModel mSalaryListModel;

  /**
   * The four views arrive already resolved from the inflated layout. _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected ActSalaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, SmartRefreshLayout refreshLayout, TextView salaryDetailTints,
      RecyclerView salaryRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.refreshLayout = refreshLayout;
    this.salaryDetailTints = salaryDetailTints;
    this.salaryRecyclerview = salaryRecyclerview;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model refreshes any
   * view.
   */
  public abstract void setSalaryListModel(@Nullable SalaryListViewModel salaryListModel);

  @Nullable
  public SalaryListViewModel getSalaryListModel() {
    return mSalaryListModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSalaryListBinding>inflateInternal(inflater, R.layout.act_salary_list, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the view is not attached and gets no container layout parameters.
   */
  @NonNull
  public static ActSalaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSalaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSalaryListBinding>inflateInternal(inflater, R.layout.act_salary_list, null, false, component);
  }

  /**
   * For a view that was already inflated from R.layout.act_salary_list, using the default
   * component.
   */
  public static ActSalaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSalaryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSalaryListBinding)bind(component, view, R.layout.act_salary_list);
  }
}
