/*
 * Gives typed access to the views of R.layout.act_salary_detail (text views, container layouts and
 * an ImageView) and holds one bindable SalaryDetailModel. Instances come only from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding. The concrete subclass
 * supplies the model setter and the index mapping that fills these fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SalaryDetailModel;

public abstract class ActSalaryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView salaryDetailActText;

  @NonNull
  public final TextView salaryDetailActValue;

  @NonNull
  public final LinearLayout salaryDetailDebetLayout;

  @NonNull
  public final TextView salaryDetailMonth;

  @NonNull
  public final TextView salaryDetailMonthText;

  @NonNull
  public final TextView salaryDetailRemark;

  @NonNull
  public final TextView salaryDetailShould;

  @NonNull
  public final LinearLayout salaryDetailShouldLayout;

  @NonNull
  public final RelativeLayout salaryDetailTimeLayout;

  @NonNull
  public final LinearLayout salaryDetailTopLayout;

  @NonNull
  public final TextView salaryDetailYear;

  @NonNull
  public final TextView tvHint;

  /**
   * Written only by the subclass setter and read by getSalaryDetailModel. It is null until set.
   */
  @Bindable
  protected SalaryDetailModel mSalaryDetailModel;

  /**
   * The views arrive already resolved and are stored as given. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected ActSalaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView salaryDetailActText, TextView salaryDetailActValue,
      LinearLayout salaryDetailDebetLayout, TextView salaryDetailMonth,
      TextView salaryDetailMonthText, TextView salaryDetailRemark, TextView salaryDetailShould,
      LinearLayout salaryDetailShouldLayout, RelativeLayout salaryDetailTimeLayout,
      LinearLayout salaryDetailTopLayout, TextView salaryDetailYear, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.salaryDetailActText = salaryDetailActText;
    this.salaryDetailActValue = salaryDetailActValue;
    this.salaryDetailDebetLayout = salaryDetailDebetLayout;
    this.salaryDetailMonth = salaryDetailMonth;
    this.salaryDetailMonthText = salaryDetailMonthText;
    this.salaryDetailRemark = salaryDetailRemark;
    this.salaryDetailShould = salaryDetailShould;
    this.salaryDetailShouldLayout = salaryDetailShouldLayout;
    this.salaryDetailTimeLayout = salaryDetailTimeLayout;
    this.salaryDetailTopLayout = salaryDetailTopLayout;
    this.salaryDetailYear = salaryDetailYear;
    this.tvHint = tvHint;
  }

  /**
   * The shown implementation only stores the model. It sets no dirty bit and updates no views from
   * it.
   */
  public abstract void setSalaryDetailModel(@Nullable SalaryDetailModel salaryDetailModel);

  @Nullable
  public SalaryDetailModel getSalaryDetailModel() {
    return mSalaryDetailModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSalaryDetailBinding>inflateInternal(inflater, R.layout.act_salary_detail, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the view is not attached and gets no container layout parameters.
   */
  @NonNull
  public static ActSalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSalaryDetailBinding>inflateInternal(inflater, R.layout.act_salary_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from R.layout.act_salary_detail, using the default
   * component.
   */
  public static ActSalaryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSalaryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSalaryDetailBinding)bind(component, view, R.layout.act_salary_detail);
  }
}
