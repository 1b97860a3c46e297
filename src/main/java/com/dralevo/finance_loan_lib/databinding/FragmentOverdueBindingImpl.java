/*
 * Fills the overdue-page binding. One mapBindings walk puts the root LinearLayout in slot 0 and
 * the nine id'd views in slots 1 to 9. The constructor then hands those views to the superclass in
 * its parameter order, tags the root and schedules a first pass. The dirty flag is the only state,
 * guarded by the object's lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;

/**
 * No variables, no observed fields and no listeners. A binding pass only clears flags.
 */
public class FragmentOverdueBindingImpl extends FragmentOverdueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root; the ids take slots 1 to 9 in put order.
        sViewsWithIds = new SparseIntArray();
        // The put order fixes the slots. Title is 1, amount 2, count 3, list 4, select-all row 5,
        // its icon 6, selected count 7, selected amount 8 and commit 9.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.lay_select_all, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
        sViewsWithIds.put(R.id.tv_select_num, 7);
        sViewsWithIds.put(R.id.tv_selet_amount, 8);
        sViewsWithIds.put(R.id.tv_commit, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOverdueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine ids. Example: tv_commit was put with 9, so it lands at
        // bindings[9], the last index of a length-10 array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOverdueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, ivMenu comes first
        // but is slot 6, and tvTitle comes last but is slot 1. A wrong index fails in its cast
        // during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ListView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // The root has no id entry, so slot 0 is its only source.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can mark it for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 is set and a rebind requested, so the first pass is scheduled right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the single flag also replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; with one flag this is 0x1 after an
            // invalidation and 0 after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear share the lock, so a later invalidation survives until the
            // next pass.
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
