/*
 * Connects the inflated activity_flrepay_history_detail_layout to its parent binding's view
 * fields. A static id-to-slot table tells mapBindings where each view goes; the private
 * constructor reads the slots, tags the ScrollView root and marks itself dirty. With no variables
 * or observed fields, a binding pass only takes and clears the flags.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.zenraren.uilibrary.view.MyListView;

/**
 * No variables, no observed fields and no listeners. A binding pass only clears flags.
 */
public class ActivityFlrepayHistoryDetailLayoutBindingImpl extends ActivityFlrepayHistoryDetailLayoutBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ScrollView root; the ids take slots 1 to 6 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_repay_amount, 1);
        sViewsWithIds.put(R.id.mlv_detail, 2);
        sViewsWithIds.put(R.id.tv_loan_amount, 3);
        sViewsWithIds.put(R.id.tv_loan_time, 4);
        sViewsWithIds.put(R.id.tv_repay_way, 5);
        sViewsWithIds.put(R.id.tv_loan_detail, 6);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityFlrepayHistoryDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 plus the 6 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFlrepayHistoryDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot indexes must match the table; for example,
        // tvRepayAmount comes from bindings[1] and mlvDetail from bindings[2].
        super(bindingComponent, root, 0
            , (MyListView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so the binding
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so invalidating everything sets exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock as invalidateAll; an invalidation after
        // this sets the flag again. No views change here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
