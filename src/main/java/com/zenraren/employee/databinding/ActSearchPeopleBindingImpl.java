/*
 * Binds the search-people layout without any variables or observed fields. It resolves the root
 * LinearLayout, the refresh layout and the recycler view once in the constructor. After that it
 * only keeps the dirty flag, so executeBindings clears the flag and writes nothing to the views.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActSearchPeopleBindingImpl extends ActSearchPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table maps view ids to slots: the refresh layout goes to 1 and the recycler view to
        // 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActSearchPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActSearchPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's parameter order, not slot order: the recycler
        // view comes from slot 2 and the refresh layout from slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // The base class has no field for the root LinearLayout, so it is kept here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it makes hasPendingBindings true until the
                // next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the pass's only effect, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
