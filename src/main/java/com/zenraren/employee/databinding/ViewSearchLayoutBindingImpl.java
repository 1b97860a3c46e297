/*
 * Concrete data-binding class for the search layout. The constructor maps the inflated view tree
 * into a two-slot array, keeps the root LinearLayout and hands the ClearEditText in slot 1 to the
 * parent. The layout declares no variables or observed fields. So the dirty-flag cycle, where
 * invalidateAll sets a bit and executeBindings clears it, has no values to push into the views.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.view.ClearEditText;

public class ViewSearchLayoutBindingImpl extends ViewSearchLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id clear_edit lands in slot 1 of the array from mapBindings, and the
        // private constructor casts that slot.
        sViewsWithIds.put(R.id.clear_edit, 1);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewSearchLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are used: index 0 for the root view and index 1 for the edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenraren.employee.view.ClearEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the whole layout as stale, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
}
