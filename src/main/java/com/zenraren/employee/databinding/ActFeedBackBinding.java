/*
 * Typed view holder for the act_feed_back layout, exposing a MaxEditText, a RecyclerView and four
 * TextViews. The subclass resolves each view and passes it to the protected constructor, which
 * stores it in a public final field. Callers obtain the binding through the inflate or bind
 * factories, all of which route to the data binding library with this layout id.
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
import com.zenraren.employee.view.MaxEditText;

public abstract class ActFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final MaxEditText feedbackInput;

  @NonNull
  public final TextView functionError;

  @NonNull
  public final TextView other;

  @NonNull
  public final RecyclerView recycImage;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView useProblem;

  /**
   * Parameters come in alphabetical order of field name, not the order the layout declares its
   * views, so callers must pass views by name rather than by position.
   */
  protected ActFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxEditText feedbackInput, TextView functionError, TextView other, RecyclerView recycImage,
      TextView update, TextView useProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInput = feedbackInput;
    this.functionError = functionError;
    this.other = other;
    this.recycImage = recycImage;
    this.update = update;
    this.useProblem = useProblem;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActFeedBackBinding>inflateInternal(inflater, R.layout.act_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the layout_ parameters on the XML root, and the
    // caller must attach the returned view itself.
    return ViewDataBinding.<ActFeedBackBinding>inflateInternal(inflater, R.layout.act_feed_back, null, false, component);
  }

  public static ActFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActFeedBackBinding)bind(component, view, R.layout.act_feed_back);
  }
}
