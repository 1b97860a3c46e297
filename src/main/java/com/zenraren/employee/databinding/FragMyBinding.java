/*
 * Abstract binding base for the frag_my layout. It holds a MeViewModel and public final references
 * to the header, wallet, balance and menu-row views. Subclasses implement setViewModel and the
 * binding logic. The static inflate and bind helpers create or attach an instance through
 * ViewDataBinding, with either the default DataBindingUtil component or a given one.
 */
package com.zenraren.employee.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zenraren.employee.viewmodel.MeViewModel;

public abstract class FragMyBinding extends android.databinding.ViewDataBinding {

    /**
     * Read by getViewModel; assigned only through a subclass's setViewModel.
     */
    @Bindable
    protected MeViewModel mViewModel;
    @NonNull
    public final com.allen.library.SuperTextView appDownload;
    @NonNull
    public final android.support.constraint.ConstraintLayout bg;
    @NonNull
    public final android.widget.TextView financial;
    @NonNull
    public final android.widget.ImageView ivHead;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.support.constraint.ConstraintLayout llWallet;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final com.allen.library.SuperTextView mySetting;
    @NonNull
    public final com.allen.library.SuperTextView myWallet;
    @NonNull
    public final android.widget.RelativeLayout rlHead;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlInfo;
    @NonNull
    public final com.allen.library.SuperTextView salaryInformation;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvFinancialTips;
    @NonNull
    public final android.widget.TextView tvMoneyTips;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final com.allen.library.SuperTextView userSecurity;

    /**
     * Views arrive in the order of this parameter list, not in layout order. A subclass must pass
     * each one in its matching position, because same-typed views such as the TextViews cannot be
     * told apart by type.
     */
    protected FragMyBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.allen.library.SuperTextView appDownload
        , android.support.constraint.ConstraintLayout bg
        , android.widget.TextView financial
        , android.widget.ImageView ivHead
        , android.view.View line
        , android.support.constraint.ConstraintLayout llWallet
        , android.widget.TextView money
        , com.allen.library.SuperTextView mySetting
        , com.allen.library.SuperTextView myWallet
        , android.widget.RelativeLayout rlHead
        , android.support.constraint.ConstraintLayout rlInfo
        , com.allen.library.SuperTextView salaryInformation
        , android.widget.TextView tvDes
        , android.widget.TextView tvFinancialTips
        , android.widget.TextView tvMoneyTips
        , android.widget.TextView tvName
        , com.allen.library.SuperTextView userSecurity
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appDownload = appDownload;
        this.bg = bg;
        this.financial = financial;
        this.ivHead = ivHead;
        this.line = line;
        this.llWallet = llWallet;
        this.money = money;
        this.mySetting = mySetting;
        this.myWallet = myWallet;
        this.rlHead = rlHead;
        this.rlInfo = rlInfo;
        this.salaryInformation = salaryInformation;
        this.tvDes = tvDes;
        this.tvFinancialTips = tvFinancialTips;
        this.tvMoneyTips = tvMoneyTips;
        this.tvName = tvName;
        this.userSecurity = userSecurity;
    }
    /**
     * Implementations decide which dirty bits a new view model sets and whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable MeViewModel viewModel);

    @Nullable
    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, with root and attachToRoot passed
        // through.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates frag_my and returns the binding created for it, which is cast
        // to this type.
        return (FragMyBinding)ViewDataBinding.inflateInternal(inflater, com.zenraren.employee.R.layout.frag_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragMyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the overload below inflates the layout without attaching it.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the root view unattached.
        return (FragMyBinding)ViewDataBinding.inflateInternal(inflater, com.zenraren.employee.R.layout.frag_my, null, false, bindingComponent);
    }
    @NonNull
    public static FragMyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated frag_my view instead of inflating a new one.
        return (FragMyBinding)bind(bindingComponent, view, com.zenraren.employee.R.layout.frag_my);
    }
}
