/*
 * Declares the six typed views of a system-notice row: two ImageViews, a RelativeLayout and three
 * TextViews. It also provides static inflate and bind entry points for
 * R.layout.item_system_notice_layout. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one,
 * which calls inflateInternal or ViewDataBinding.bind. The class declares no bindable variables,
 * so callers fill these views directly through the public fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

public abstract class ItemSystemNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isRead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this fixed order, and they stay bound to this instance because
   * the fields are final.
   */
  protected ItemSystemNoticeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView isRead, ImageView ivHead, RelativeLayout rlHead,
      TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isRead = isRead;
    this.ivHead = ivHead;
    this.rlHead = rlHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the attachToRoot flag decides whether the row is added to
    // root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_system_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, which leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_system_notice_layout, null, false, component);
  }

  public static ItemSystemNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the given view before the cast.
    return (ItemSystemNoticeLayoutBinding)bind(component, view, R.layout.item_system_notice_layout);
  }
}
