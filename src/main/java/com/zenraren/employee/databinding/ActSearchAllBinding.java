/*
 * Declares the view handles and the SearchAllViewModel variable for the act_search_all layout, and
 * offers static inflate and bind factories that return a concrete binding for it. Subclasses
 * supply setSearchAllViewModel, which stores the model in mSearchAllViewModel and schedules a
 * rebind. getSearchAllViewModel returns whatever was last stored, or null before any set. The
 * factories that take no component argument pass DataBindingUtil's default component to the
 * overloads that do.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SearchAllViewModel;

public abstract class ActSearchAllBinding extends ViewDataBinding {
    /**
     * Final handles, filled once by the subclass constructor from its bindings array; each refers
     * to a view inside the inflated layout.
     */
    public final android.widget.LinearLayout searchAllLayout;
    public final android.support.v7.widget.RecyclerView searchCompanyRecycleview;
    public final android.widget.TextView searchCompanyText;
    public final android.widget.TextView searchMoreCompany;
    public final android.widget.TextView searchMorePeople;
    public final android.support.v7.widget.RecyclerView searchPeopleRecycleview;
    public final android.widget.TextView searchPeopleText;
    @Bindable
    protected SearchAllViewModel mSearchAllViewModel;

    protected ActSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout searchAllLayout
        , android.support.v7.widget.RecyclerView searchCompanyRecycleview
        , android.widget.TextView searchCompanyText
        , android.widget.TextView searchMoreCompany
        , android.widget.TextView searchMorePeople
        , android.support.v7.widget.RecyclerView searchPeopleRecycleview
        , android.widget.TextView searchPeopleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchAllLayout = searchAllLayout;
        this.searchCompanyRecycleview = searchCompanyRecycleview;
        this.searchCompanyText = searchCompanyText;
        this.searchMoreCompany = searchMoreCompany;
        this.searchMorePeople = searchMorePeople;
        this.searchPeopleRecycleview = searchPeopleRecycleview;
        this.searchPeopleText = searchPeopleText;
    }
    public abstract void setSearchAllViewModel(SearchAllViewModel searchAllViewModel);
    public SearchAllViewModel getSearchAllViewModel() {
        return mSearchAllViewModel;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root is used only
     * for layout parameters.
     */
    public static ActSearchAllBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchAllBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActSearchAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_search_all, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static ActSearchAllBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchAllBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActSearchAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_search_all, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated act_search_all layout; the binding for it is found
     * or built by layout id.
     */
    public static ActSearchAllBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActSearchAllBinding bind(android.view.View view, Object bindingComponent) {
        return (ActSearchAllBinding)bind(bindingComponent, view, R.layout.act_search_all);
    }
}
