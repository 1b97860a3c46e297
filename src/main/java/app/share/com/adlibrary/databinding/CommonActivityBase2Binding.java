/*
 * Abstract binding for common_activity_base2 that gives the header, the line and the container as
 * final fields, set once by the constructor from views the Impl has mapped. All the static inflate
 * and bind methods lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.common_activity_base2. The forms without a component argument pass DataBindingUtil's
 * default component. The object they return is the CommonActivityBase2BindingImpl that the
 * module's mapper builds.
 */
package app.share.com.adlibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.share.com.adlibrary.R;
import app.share.com.view.CommonHeaderView;

/**
 * Binding for common_activity_base2: the common header, the line under it and the container that a page's own
 * layout goes into.
 */
public abstract class CommonActivityBase2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final CommonHeaderView commonHeaderContainer;

  @NonNull
  public final View commonHeaderLine;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected CommonActivityBase2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseContainer, CommonHeaderView commonHeaderContainer, View commonHeaderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.commonHeaderContainer = commonHeaderContainer;
    this.commonHeaderLine = commonHeaderLine;
  }

  @NonNull
  public static CommonActivityBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the root to the mappers, which check its tag;
    // a view whose tag does not match throws in the mapper.
    return ViewDataBinding.<CommonActivityBase2Binding>inflateInternal(inflater, R.layout.common_activity_base2, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params on the layout's root element are not applied and
    // the view is not attached anywhere.
    return ViewDataBinding.<CommonActivityBase2Binding>inflateInternal(inflater, R.layout.common_activity_base2, null, false, component);
  }

  @NonNull
  public static CommonActivityBase2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonActivityBase2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns CommonActivityBase2BindingImpl for this layout id.
    return (CommonActivityBase2Binding)bind(component, view, R.layout.common_activity_base2);
  }
}
