/*
 * Exposes the language dialog's list and its two buttons and provides the inflate and bind entry
 * points. Inflation runs through inflateInternal with R.layout.dialog_language_layout, while bind
 * attaches to a tree already built. Callers set an adapter and layout manager on recyclerView and
 * attach click handlers to tvCancel and tvOk through these final fields.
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
import android.widget.TextView;

import com.zenraren.employee.R;

/**
 * Binding for R.layout.dialog_language_layout: the language list, cancel and ok.
 */
public abstract class DialogLanguageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Argument order is recyclerView, tvCancel, tvOk. The subclass must cast each one from its
   * mapped slot.
   */
  protected DialogLanguageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCancel, TextView tvOk) {
    // The local field count is zero here, since the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated views
    // are appended to it.
    return ViewDataBinding.<DialogLanguageLayoutBinding>inflateInternal(inflater, R.layout.dialog_language_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied at inflation time.
    return ViewDataBinding.<DialogLanguageLayoutBinding>inflateInternal(inflater, R.layout.dialog_language_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_language_layout, because the result is cast to
   * this type.
   */
  public static DialogLanguageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLanguageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from dialog_language_layout, or it throws
    // ClassCastException.
    return (DialogLanguageLayoutBinding)bind(component, view, R.layout.dialog_language_layout);
  }
}
