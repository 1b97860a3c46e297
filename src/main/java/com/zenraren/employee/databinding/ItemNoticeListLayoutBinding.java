/*
 * Gives typed access to the picture, content, time and title views of the notice list item and to
 * its noticeModel variable. Every inflate overload and both bind overloads end in ViewDataBinding
 * helpers given R.layout.item_notice_list_layout. Overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass supplies setNoticeModel and keeps the
 * model in mNoticeModel, which getNoticeModel returns.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.model.NoticeModel;

/**
 * Binding for R.layout.item_notice_list_layout: picture, title, content and time, with the variable
 * noticeModel.
 */
public abstract class ItemNoticeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by subclasses in setNoticeModel and null until a model is bound, so getNoticeModel may
   * return null.
   */
  protected NoticeModel mNoticeModel;

  protected ItemNoticeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setNoticeModel(@Nullable NoticeModel noticeModel);

  @Nullable
  public NoticeModel getNoticeModel() {
    return mNoticeModel;
  }

  @NonNull
  public static ItemNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemNoticeListLayoutBinding>inflateInternal(inflater, R.layout.item_notice_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemNoticeListLayoutBinding>inflateInternal(inflater, R.layout.item_notice_list_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_notice_list_layout, because the result is cast to
   * this type.
   */
  public static ItemNoticeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, and the layout id decides which binding is built
    // for the view, hence the cast.
    return (ItemNoticeListLayoutBinding)bind(component, view, R.layout.item_notice_list_layout);
  }
}
