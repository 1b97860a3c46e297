/*
 * Declares the RecyclerView and SmartRefreshLayout handles and the SearchListViewModel variable
 * for the act_search_list layout, plus static factories that inflate or bind that layout into a
 * concrete binding. setViewModel is left to the subclass, which stores the model and schedules a
 * rebind. getViewModel returns the last stored value, or null before any set.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SearchListViewModel;

public abstract class ActSearchListBinding extends ViewDataBinding {
    /**
     * Final handles, set once from the subclass's bindings array.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Bindable
    protected SearchListViewModel mViewModel;

    protected ActSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(SearchListViewModel viewModel);
    public SearchListViewModel getViewModel() {
        return mViewModel;
    }

    public static ActSearchListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit binding component; the overload above passes the default
     * one.
     */
    @Deprecated
    public static ActSearchListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActSearchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_search_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching; the caller adds the returned root view.
     */
    public static ActSearchListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActSearchListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_search_list, null, false, bindingComponent);
    }
    /**
     * Expects the root view of an inflated act_search_list layout.
     */
    public static ActSearchListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchListBinding bind(android.view.View view, Object bindingComponent) {
        return (ActSearchListBinding)bind(bindingComponent, view, R.layout.act_search_list);
    }
}
