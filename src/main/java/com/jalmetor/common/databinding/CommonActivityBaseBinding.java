/*
 * Gives typed access to the views of the common_activity_base layout: a FrameLayout container and
 * the binding of the included toolbar layout. The inflate methods build the view tree and its
 * binding from the layout resource. The bind methods attach a binding to a view already inflated
 * from that layout. The overloads that take no component pass DataBindingUtil's default component,
 * and a subclass fills the two final fields from its slot array.
 */
package com.jalmetor.common.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalmetor.common.R;

/**
 * Binding for common_activity_base: the included title bar above the container that a page's own
 * layout goes into.
 */
public abstract class CommonActivityBaseBinding extends ViewDataBinding {
  /**
   * Holds a page's own content. It is set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout baseContainer;

  /**
   * Binding of the included toolbar layout. Its toolbar field reaches the title bar view.
   */
  @NonNull
  public final CommonIncludeToolbarLayoutBinding includeTitleBar;

  protected CommonActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseContainer, CommonIncludeToolbarLayoutBinding includeTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.includeTitleBar = includeTitleBar;
    // Makes this binding the container of the included one, so the library coordinates the child's
    // rebinds with this binding.
    setContainedBinding(this.includeTitleBar);
  }

  @NonNull
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_activity_base and returns the binding created for it.
    return ViewDataBinding.<CommonActivityBaseBinding>inflateInternal(inflater, R.layout.common_activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload, with root null and attachToRoot false.
    return ViewDataBinding.<CommonActivityBaseBinding>inflateInternal(inflater, R.layout.common_activity_base, null, false, component);
  }

  public static CommonActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from common_activity_base.
    return (CommonActivityBaseBinding)bind(component, view, R.layout.common_activity_base);
  }
}
