/*
 * Exposes the personal-info layout, R.layout.act_personal, as fifteen typed SuperTextView rows
 * plus one bindable UserInfoViewModel slot, built on the Android data binding ViewDataBinding
 * base. Callers get an instance only through the static inflate or bind factories, which pass the
 * layout id to ViewDataBinding's inflateInternal or bind. They then hand the view model to
 * setUserViewModel, which the concrete subclass implements to refresh the rows.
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

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.UserInfoViewModel;

public abstract class ActPersonalBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView company;

  @NonNull
  public final SuperTextView department;

  @NonNull
  public final SuperTextView education;

  @NonNull
  public final SuperTextView email;

  @NonNull
  public final SuperTextView gender;

  @NonNull
  public final SuperTextView headImage;

  @NonNull
  public final SuperTextView idcard;

  @NonNull
  public final SuperTextView level;

  @NonNull
  public final SuperTextView officePhone;

  @NonNull
  public final SuperTextView phone;

  @NonNull
  public final SuperTextView position;

  @NonNull
  public final SuperTextView qq;

  @NonNull
  public final SuperTextView realName;

  @NonNull
  public final SuperTextView userCode;

  @NonNull
  public final SuperTextView wechat;

  /**
   * The currently bound view model. Only the subclass setter writes it and getUserViewModel reads
   * it back, so it stays null until a model is set.
   */
  @Bindable
  protected UserInfoViewModel mUserViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The row
   * views arrive already resolved from the inflated layout and are stored in the order given.
   */
  protected ActPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView company, SuperTextView department, SuperTextView education,
      SuperTextView email, SuperTextView gender, SuperTextView headImage, SuperTextView idcard,
      SuperTextView level, SuperTextView officePhone, SuperTextView phone, SuperTextView position,
      SuperTextView qq, SuperTextView realName, SuperTextView userCode, SuperTextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.department = department;
    this.education = education;
    this.email = email;
    this.gender = gender;
    this.headImage = headImage;
    this.idcard = idcard;
    this.level = level;
    this.officePhone = officePhone;
    this.phone = phone;
    this.position = position;
    this.qq = qq;
    this.realName = realName;
    this.userCode = userCode;
    this.wechat = wechat;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind. A null model
   * makes the next pass give every row null values.
   */
  public abstract void setUserViewModel(@Nullable UserInfoViewModel userViewModel);

  @Nullable
  public UserInfoViewModel getUserViewModel() {
    return mUserViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout is added to
   * root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static ActPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActPersonalBinding>inflateInternal(inflater, R.layout.act_personal, root, attachToRoot, component);
  }
  @NonNull
  public static ActPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActPersonalBinding>inflateInternal(inflater, R.layout.act_personal, null, false, component);
  }

  /**
   * For a view that was already inflated from R.layout.act_personal, for example by
   * setContentView, using the default component.
   */
  public static ActPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActPersonalBinding)bind(component, view, R.layout.act_personal);
  }
}
