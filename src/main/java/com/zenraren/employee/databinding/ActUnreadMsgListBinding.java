/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of act_unread_msg_list, plus
 * the model a subclass stores. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id; the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The object returned is a subclass instance, and
 * callers set the model on it after creating it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.UnreadMsgListViewModel;

/**
 * Binding for act_unread_msg_list: a refreshable list with an UnreadMsgListViewModel variable.
 */
public abstract class ActUnreadMsgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected UnreadMsgListViewModel mViewModel;

  protected ActUnreadMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The subclass passes each view from its mapped slot in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable UnreadMsgListViewModel viewModel);

  @Nullable
  public UnreadMsgListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActUnreadMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUnreadMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUnreadMsgListBinding>inflateInternal(inflater, R.layout.act_unread_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActUnreadMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUnreadMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<ActUnreadMsgListBinding>inflateInternal(inflater, R.layout.act_unread_msg_list, null, false, component);
  }

  @NonNull
  public static ActUnreadMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActUnreadMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an act_unread_msg_list layout; the result is cast to this
    // type.
    return (ActUnreadMsgListBinding)bind(component, view, R.layout.act_unread_msg_list);
  }
}
