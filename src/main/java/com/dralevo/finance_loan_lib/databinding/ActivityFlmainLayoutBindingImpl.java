/*
 * Connects the inflated activity_flmain_layout to the view fields of its parent binding and keeps
 * the dirty-flag bookkeeping that ViewDataBinding expects. A static table ties each view id to a
 * slot in the array that mapBindings fills. The private constructor reads those slots, tags the
 * root and marks the binding dirty. Since the layout has no variables or observed fields, a
 * binding pass just takes and clears the flags.
 */
package com.dralevo.finance_loan_lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.zenraren.uilibrary.banner.Banner;

/**
 * No variables, no observed fields and no listeners. A binding pass only clears flags.
 */
public class ActivityFlmainLayoutBindingImpl extends ActivityFlmainLayoutBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the RelativeLayout root; the ids take slots 1 to 12 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.lay_notice, 2);
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.lay_loan_credit, 4);
        sViewsWithIds.put(R.id.tv_loan_amount, 5);
        sViewsWithIds.put(R.id.tv_hint_information, 6);
        sViewsWithIds.put(R.id.tv_loan_money, 7);
        sViewsWithIds.put(R.id.tv_repay_money, 8);
        sViewsWithIds.put(R.id.tv_loan_history, 9);
        sViewsWithIds.put(R.id.tv_repay_history, 10);
        sViewsWithIds.put(R.id.tv_bankcard, 11);
        sViewsWithIds.put(R.id.iv_advertise, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFlmainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 plus the 12 ids in sViewsWithIds. Adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFlmainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The slot indexes must match the table; for
        // example, tvBankcard comes from bindings[11] because R.id.tv_bankcard was put at 11.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidating everything means setting exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; the base class schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due: true from invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored or rebound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll. An invalidation after
        // the clear sets the flag again and asks for a new pass. No views are updated here.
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
