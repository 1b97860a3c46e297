/*
 * Exposes the two views of the act_notice_other layout, a SmartRefreshLayout and a RecyclerView,
 * plus a NoticeOtherViewModel slot. Instances come from inflate or bind, which pass the layout id
 * to ViewDataBinding. The concrete subclass supplies the located views to the constructor and
 * implements setViewModel, so it decides whether setting the model has any effect on the views.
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

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.NoticeOtherViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActNoticeOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Readable through getViewModel and written only by the subclass's setViewModel. It stays null
   * until a model is set.
   */
  @Bindable
  protected NoticeOtherViewModel mViewModel;

  protected ActNoticeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable NoticeOtherViewModel viewModel);

  @Nullable
  public NoticeOtherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActNoticeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component. Root and attachToRoot are passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNoticeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActNoticeOtherBinding>inflateInternal(inflater, R.layout.act_notice_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActNoticeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNoticeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActNoticeOtherBinding>inflateInternal(inflater, R.layout.act_notice_other, null, false, component);
  }

  @NonNull
  public static ActNoticeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActNoticeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated act_notice_other layout, and the library result is
    // cast to this type.
    return (ActNoticeOtherBinding)bind(component, view, R.layout.act_notice_other);
  }
}
