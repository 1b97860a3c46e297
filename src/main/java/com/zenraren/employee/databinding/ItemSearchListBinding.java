/*
 * Exposes eight typed views of the search-list row and two bindable inputs, an Integer tag and a
 * MemberModel bean, which the implementation turns into the tvMsg text. The getters read the
 * protected fields directly, while the setters are abstract. A subclass must therefore store each
 * value itself and mark it for rebinding. Static inflate and bind overloads create or attach an
 * instance for R.layout.item_search_list, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.view.BadgeView;

public abstract class ItemSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout childConst;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View lineView;

  @NonNull
  public final Space space;

  @NonNull
  public final BadgeView tvHead;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setTag runs. During binding, the implementation unboxes it with safeUnbox, so null
   * behaves like 0.
   */
  @Bindable
  protected Integer mTag;

  /**
   * Null until setBean runs. While it is null, both text parts read during binding stay null.
   */
  @Bindable
  protected MemberModel mBean;

  /**
   * The parameter order is the contract with subclasses, which must pass each view in exactly this
   * position.
   */
  protected ItemSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout childConst, ConstraintLayout constraintLayout, ImageView ivHead,
      View lineView, Space space, BadgeView tvHead, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childConst = childConst;
    this.constraintLayout = constraintLayout;
    this.ivHead = ivHead;
    this.lineView = lineView;
    this.space = space;
    this.tvHead = tvHead;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind; setting the field alone would not
   * change tvMsg.
   */
  public abstract void setTag(@Nullable Integer tag);

  /**
   * Returns the boxed value as stored, so callers must handle null.
   */
  @Nullable
  public Integer getTag() {
    return mTag;
  }

  public abstract void setBean(@Nullable MemberModel bean);

  @Nullable
  public MemberModel getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here must match the layout that the implementation's slot table
    // describes.
    return ViewDataBinding.<ItemSearchListBinding>inflateInternal(inflater, R.layout.item_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new row is detached.
    return ViewDataBinding.<ItemSearchListBinding>inflateInternal(inflater, R.layout.item_search_list, null, false, component);
  }

  public static ItemSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // then cast to this type.
    return (ItemSearchListBinding)bind(component, view, R.layout.item_search_list);
  }
}
