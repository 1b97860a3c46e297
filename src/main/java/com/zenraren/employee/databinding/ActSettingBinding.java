/*
 * Gives typed access to the act_setting layout. It exposes five SuperTextView rows as final fields
 * and holds the SettingViewModel that a subclass binds. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_setting, and the bind overloads wrap a view
 * that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel.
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
import com.zenraren.employee.viewmodel.SettingViewModel;

public abstract class ActSettingBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, so it is null until a model has been set.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  public final SuperTextView changeLanguage;

  public final SuperTextView clearRedis;

  public final SuperTextView login;

  public final SuperTextView privacy;

  public final SuperTextView update;

  /**
   * The subclass passes in the five rows it has already resolved; the parameter order here decides
   * which slot feeds which field.
   */
  protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changeLanguage, SuperTextView clearRedis, SuperTextView login,
      SuperTextView privacy, SuperTextView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLanguage = changeLanguage;
    this.clearRedis = clearRedis;
    this.login = login;
    this.privacy = privacy;
    this.update = update;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an act_setting layout.
    return (ActSettingBinding)bind(component, view, R.layout.act_setting);
  }
}
