/*
 * Declares the typed view handles for the search-company list row and the static ways to obtain
 * one. The inflate overloads build a new view tree from R.layout.item_search_company_list, and the
 * bind overloads wrap a view that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
 * takes one. As a result, every path reaches inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.view.BadgeView;

public abstract class ItemSearchCompanyListBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  @NonNull
  public final BadgeView tvHead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views they have already found in the inflated tree. The fields are final,
   * so these references are fixed for the life of the binding.
   */
  protected ItemSearchCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView, BadgeView tvHead, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
    this.tvHead = tvHead;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSearchCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overload only fills in the default component, so both forms produce the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchCompanyListBinding>inflateInternal(inflater, R.layout.item_search_company_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent argument, the row is inflated with a null root and attachToRoot false, and
    // the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchCompanyListBinding>inflateInternal(inflater, R.layout.item_search_company_list, null, false, component);
  }

  public static ItemSearchCompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the result
    // is then cast to this type.
    return (ItemSearchCompanyListBinding)bind(component, view, R.layout.item_search_company_list);
  }
}
