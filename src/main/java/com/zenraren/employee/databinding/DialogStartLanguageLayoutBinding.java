/*
 * Exposes the close image and the recycler list of the start-language dialog, plus the factory
 * methods for the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload ends in the base bind, so the data binding library inflates
 * the layout and finds the views. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.dialog_start_language_layout: the language list and a close button.
 */
public abstract class DialogStartLanguageLayoutBinding extends ViewDataBinding {
  /**
   * Final, so it points at one view for the binding's life; the subclass fills it from mapped slot
   * 1.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from mapped slot 2; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0.
   */
  protected DialogStartLanguageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view stays unattached.
   */
  @NonNull
  public static DialogStartLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStartLanguageLayoutBinding>inflateInternal(inflater, R.layout.dialog_start_language_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so LayoutInflater drops the root's XML layout_width and layout_height.
   */
  @NonNull
  public static DialogStartLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStartLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartLanguageLayoutBinding>inflateInternal(inflater, R.layout.dialog_start_language_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_start_language_layout, because the result is cast to
   * this type.
   */
  public static DialogStartLanguageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStartLanguageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStartLanguageLayoutBinding)bind(component, view, R.layout.dialog_start_language_layout);
  }
}
