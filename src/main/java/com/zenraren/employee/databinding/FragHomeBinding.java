/*
 * Declares the view handles and the view-model slot for the frag_home layout, together with the
 * static factories that build a binding for it. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the versions that take one. Those versions
 * call inflateInternal or bind with R.layout.frag_home. FragHomeBindingImpl supplies the views
 * through the protected constructor and implements setViewModel, while getViewModel reads the
 * shared mViewModel field.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.CustomLinearLayout;
import com.zenraren.employee.view.HomeClassicsHeaderLottieView;
import com.zenraren.employee.view.HomeMessageItemView;
import com.zenraren.employee.view.UiIndicator;
import com.zenraren.employee.viewmodel.HomeViewModel;

public abstract class FragHomeBinding extends ViewDataBinding {
    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final HomeClassicsHeaderLottieView classicsHeader;
    /**
     * Holds a binding for the included drag layout rather than a view; FragHomeBindingImpl hides
     * the include's root while the view model has no buoy entries.
     */
    @NonNull
    public final HomeDragViewLayoutBinding dragInclude;
    @NonNull
    public final HomeMessageItemView homeMessageItemView;
    @NonNull
    public final UiIndicator indicator;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final CustomLinearLayout llDataCenter;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llTop1;
    @NonNull
    public final RecyclerView recyclerViewApp;
    @NonNull
    public final ConstraintLayout rlInfo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvDes;
    /**
     * Set by FragHomeBindingImpl.setViewModel, which also hands it to dragInclude on the next
     * binding pass.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * FragHomeBindingImpl passes 2 as _localFieldCount: one slot for the view model's homeBuoy
     * list and one for dragInclude.
     */
    protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MZBannerView banner, ImageView bg, HomeClassicsHeaderLottieView classicsHeader,
                              HomeDragViewLayoutBinding dragInclude, HomeMessageItemView homeMessageItemView,
                              UiIndicator indicator, ImageView ivHead, CustomLinearLayout llDataCenter,
                              LinearLayout llTop, LinearLayout llTop1, RecyclerView recyclerViewApp,
                              ConstraintLayout rlInfo, NestedScrollView scrollView, TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bg = bg;
        this.classicsHeader = classicsHeader;
        this.dragInclude = dragInclude;
        // Links the drag include to this binding so that rebind requests from it go through this
        // binding.
        setContainedBinding(this.dragInclude);
        this.homeMessageItemView = homeMessageItemView;
        this.indicator = indicator;
        this.ivHead = ivHead;
        this.llDataCenter = llDataCenter;
        this.llTop = llTop;
        this.llTop1 = llTop1;
        this.recyclerViewApp = recyclerViewApp;
        this.rlInfo = rlInfo;
        this.scrollView = scrollView;
        this.tvDes = tvDes;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view.
     */
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding for R.layout.frag_home is a FragHomeBinding.
        return (FragHomeBinding) inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout detached from any parent.
        return (FragHomeBinding) inflateInternal(inflater, R.layout.frag_home, null, false, component);
    }

    public static FragHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from frag_home.
        return (FragHomeBinding) bind(component, view, R.layout.frag_home);
    }

    /**
     * Returns null until setViewModel is called with a non-null value.
     */
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
