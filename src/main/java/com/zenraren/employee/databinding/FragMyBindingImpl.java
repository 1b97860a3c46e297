/*
 * Concrete binding for frag_my. It shows the wallet and financial balances from a MeViewModel,
 * masked as "****" unless the view model's isLook value is true, and sends clicks on the wallet
 * area to viewModel.toWallet(). The observable fields financialBalance, isLook and walletBalance
 * use registration slots 0, 1 and 2. Their change callbacks and setViewModel set bits in
 * mDirtyFlags. executeBindings reads isLook first and fetches a balance only when isLook is true
 * for that text. The click listener is created once in the constructor and is attached only on an
 * invalidate-all pass.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.MeViewModel;

public class FragMyBindingImpl extends FragMyBinding implements com.zenraren.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 17 hold views with ids, slots 1 to 4 the views bound by expressions, and slot
        // 0 the root, giving 18 in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.rlInfo, 6);
        sViewsWithIds.put(R.id.rl_head, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
        sViewsWithIds.put(R.id.tv_money_tips, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tv_financial_tips, 13);
        sViewsWithIds.put(R.id.salary_information, 14);
        sViewsWithIds.put(R.id.user_security, 15);
        sViewsWithIds.put(R.id.my_setting, 16);
        sViewsWithIds.put(R.id.app_download, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragMyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slot 0 is financialBalance, 1 is isLook and 2 is walletBalance,
        // as in onFieldChange.
        super(bindingComponent, root, 3
            , (com.allen.library.SuperTextView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[16]
            , (com.allen.library.SuperTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.allen.library.SuperTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[15]
            );
        // Clears the binding tags on each view that an expression writes to, plus the root, once
        // they have been resolved.
        this.financial.setTag(null);
        this.llWallet.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money.setTag(null);
        this.myWallet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenraren.employee.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set. Every mask in executeBindings (0x1f, 0x1e, 0x1b, 0x1a, 0x10)
                // contains it, so all texts, the myWallet state and the click listener are
                // applied.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is viewModel. Any other id returns false without changing anything.
        if (9 == variableId) {
            setViewModel((MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in 0x1f, 0x1e, 0x1b and 0x1a, so a new view model refreshes both texts and
            // the myWallet state. It does not reach the 0x10-only listener step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot dirties its own bit: 0 gives 0x1, 1 gives 0x2 and 2 gives 0x4. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinancialBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLook((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelWalletBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFinancialBalance(android.databinding.ObservableField<java.lang.String> ViewModelFinancialBalance, int fieldId) {
        // Only fieldId 0 counts. Other field ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLook(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletBalance(android.databinding.ObservableField<java.lang.String> ViewModelWalletBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLookGet = false;
        java.lang.String viewModelFinancialBalanceGet = null;
        java.lang.String viewModelWalletBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWalletBalance = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLook = null;
        android.databinding.ObservableField<java.lang.String> viewModelFinancialBalance = null;
        com.zenraren.employee.viewmodel.MeViewModel viewModel = mViewModel;
        java.lang.String viewModelIsLookViewModelFinancialBalanceGetJavaLangString = null;
        java.lang.String viewModelIsLookViewModelWalletBalanceGetJavaLangString = null;

        // 0x1f covers any observed field, the view model, or invalidate-all, and any of these
        // means isLook has to be read again.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLook
                    viewModelIsLook = viewModel.isLook;
                }
                // Registers slot 1 on the current isLook, so that later changes to it set bit 0x2.
                updateRegistration(1, viewModelIsLook);


                // safeUnbox turns a null Boolean into false. A null view model or a null isLook
                // value therefore shows the masked text.
                if (viewModelIsLook != null) {
                    // read viewModel.isLook.get()
                    viewModelIsLookGet = ViewDataBinding.safeUnbox(viewModelIsLook.get());
                }
            // 0x1e = isLook, walletBalance, view model and invalidate-all, the inputs of the
            // wallet text. When isLook is true, 0x40 selects the walletBalance read below.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelIsLookGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1b = financialBalance, isLook, view model and invalidate-all, the inputs of the
            // financial text. When isLook is true, 0x100 selects the financialBalance read.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelIsLookGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This runs only when isLook was true. When it is false, financialBalance is not read and
        // slot 0 is not re-registered in this pass.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewModel != null) {
                    // read viewModel.financialBalance
                    viewModelFinancialBalance = viewModel.financialBalance;
                }
                // Registers slot 0 on the current financialBalance so its changes set bit 0x1.
                updateRegistration(0, viewModelFinancialBalance);


                if (viewModelFinancialBalance != null) {
                    // read viewModel.financialBalance.get()
                    viewModelFinancialBalanceGet = viewModelFinancialBalance.get();
                }
        }
        // Same pattern for the wallet. Reaching this requires isLook to be true, and it registers
        // slot 2 so changes set bit 0x4.
        if ((dirtyFlags & 0x40L) != 0) {



                if (viewModel != null) {
                    // read viewModel.walletBalance
                    viewModelWalletBalance = viewModel.walletBalance;
                }
                updateRegistration(2, viewModelWalletBalance);


                if (viewModelWalletBalance != null) {
                    // read viewModel.walletBalance.get()
                    viewModelWalletBalanceGet = viewModelWalletBalance.get();
                }
        }
        // Example: with isLook false, money shows "****" whatever walletBalance holds. With isLook
        // true and walletBalance "12.50", money shows "12.50", and a null value is passed on as
        // null.
        if ((dirtyFlags & 0x1eL) != 0) {
                // read viewModel.isLook.get() ? viewModel.walletBalance.get() : "****"
                viewModelIsLookViewModelWalletBalanceGetJavaLangString = ((viewModelIsLookGet) ? (viewModelWalletBalanceGet) : ("****"));
        }
        // Same choice for the financial text: the financialBalance value when isLook is true,
        // otherwise "****".
        if ((dirtyFlags & 0x1bL) != 0) {
                // read viewModel.isLook.get() ? viewModel.financialBalance.get() : "****"
                viewModelIsLookViewModelFinancialBalanceGetJavaLangString = ((viewModelIsLookGet) ? (viewModelFinancialBalanceGet) : ("****"));
        }
        if ((0x1bL & dirtyFlags) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.financial, viewModelIsLookViewModelFinancialBalanceGetJavaLangString);
        }
        // The listener never changes after the constructor, so it is attached only on
        // invalidate-all.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zenraren.employee.viewmodeladapter.ViewModelAdapter.onClick(this.llWallet, mCallback6);
        }
        if ((0x1eL & dirtyFlags) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.money, viewModelIsLookViewModelWalletBalanceGetJavaLangString);
        }
        // 0x1a = isLook, view model and invalidate-all. myWallet depends only on isLook, so
        // balance-only changes (0x1, 0x4) skip it.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.zenraren.employee.viewmodeladapter.ViewModelAdapter.isLook(this.myWallet, viewModelIsLookGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click while it is null does nothing. sourceId
        // is not checked because there is only one callback.
        com.zenraren.employee.viewmodel.MeViewModel viewModel = mViewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.toWallet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.financialBalance
        flag 1 (0x2L): viewModel.isLook
        flag 2 (0x4L): viewModel.walletBalance
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.isLook.get() ? viewModel.walletBalance.get() : "****"
        flag 6 (0x40L): viewModel.isLook.get() ? viewModel.walletBalance.get() : "****"
        flag 7 (0x80L): viewModel.isLook.get() ? viewModel.financialBalance.get() : "****"
        flag 8 (0x100L): viewModel.isLook.get() ? viewModel.financialBalance.get() : "****"
    flag mapping end*/
}
