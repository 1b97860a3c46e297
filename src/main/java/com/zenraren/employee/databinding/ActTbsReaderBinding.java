/*
 * Declares the two views of the act_tbs_reader layout, which has no variables, and offers static
 * inflate and bind methods that pass R.layout.act_tbs_reader to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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
import android.widget.LinearLayout;

import com.zenraren.employee.R;

/**
 * Binding for act_tbs_reader: the document container and the image preview.
 */
public abstract class ActTbsReaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout readerLayout;

  @NonNull
  public final ImageView webImabgeView;

  protected ActTbsReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout readerLayout,
      ImageView webImabgeView) {
    // The concrete class chooses the local field count; this base only keeps the two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.readerLayout = readerLayout;
    this.webImabgeView = webImabgeView;
  }

  @NonNull
  public static ActTbsReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTbsReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ActTbsReaderBinding>inflateInternal(inflater, R.layout.act_tbs_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActTbsReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTbsReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout attributes that need one are dropped.
    return ViewDataBinding.<ActTbsReaderBinding>inflateInternal(inflater, R.layout.act_tbs_reader, null, false, component);
  }

  @NonNull
  public static ActTbsReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTbsReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_tbs_reader rather than inflating one.
    return (ActTbsReaderBinding)bind(component, view, R.layout.act_tbs_reader);
  }
}
