/*
 * Abstract binding base for the frag_message layout: it exposes the notice bar, refresh layout and
 * recycler view as final fields and holds a MessageViewModel. Concrete subclasses supply
 * setViewModel and the binding logic. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding, using either the default DataBindingUtil component or one that
 * is passed in.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenraren.employee.viewmodel.MessageViewModel;

public abstract class FragMessageBinding extends android.databinding.ViewDataBinding {

    /**
     * Read back by getViewModel. It is assigned only in a subclass's setViewModel.
     */
    @Bindable
    protected MessageViewModel mViewModel;
    @NonNull
    public final com.zenraren.employee.view.NoticeBar noticeBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    protected FragMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.zenraren.employee.view.NoticeBar noticeBar
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // _localFieldCount is the number of observable fields the subclass registers; the view
        // arguments are stored as they are passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeBar = noticeBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Subclasses decide whether setting the model marks anything dirty or requests a rebind.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and passes root and attachToRoot through
        // unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates frag_message and returns the binding created for it, which is
        // cast to this type.
        return (FragMessageBinding)ViewDataBinding.inflateInternal(inflater, com.zenraren.employee.R.layout.frag_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given here, so the overload called next inflates without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back unattached.
        return (FragMessageBinding)ViewDataBinding.inflateInternal(inflater, com.zenraren.employee.R.layout.frag_message, null, false, bindingComponent);
    }
    @NonNull
    public static FragMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMessageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated frag_message view instead of inflating a new one.
        return (FragMessageBinding)bind(bindingComponent, view, com.zenraren.employee.R.layout.frag_message);
    }
}
