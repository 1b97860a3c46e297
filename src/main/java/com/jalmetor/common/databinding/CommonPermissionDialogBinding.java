/*
 * Gives typed access to the common_permission_dialog views: a title, the RecyclerView of
 * permissions, and cancel and sure buttons. The inflate methods build the tree and its binding
 * from the layout resource. The bind methods attach a binding to a view already inflated from it,
 * and the overloads that take no component use DataBindingUtil's default component. A subclass
 * fills the four final fields from its slot array.
 */
package com.jalmetor.common.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetor.common.R;

/**
 * Binding for common_permission_dialog: a title, the permission list and the two buttons.
 */
public abstract class CommonPermissionDialogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other view fields.
   */
  @NonNull
  public final TextView cancel;

  /**
   * The list of permission rows. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sure;

  /**
   * Heading text view of the dialog.
   */
  @NonNull
  public final TextView title;

  protected CommonPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, RecyclerView recyclerView, TextView sure,
      TextView title) {
    // The base class keeps the binding component and the root; the four views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_permission_dialog and returns its binding.
    return ViewDataBinding.<CommonPermissionDialogBinding>inflateInternal(inflater, R.layout.common_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload, with root null and attachToRoot false.
    return ViewDataBinding.<CommonPermissionDialogBinding>inflateInternal(inflater, R.layout.common_permission_dialog, null, false, component);
  }

  public static CommonPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout.
    return (CommonPermissionDialogBinding)bind(component, view, R.layout.common_permission_dialog);
  }
}
