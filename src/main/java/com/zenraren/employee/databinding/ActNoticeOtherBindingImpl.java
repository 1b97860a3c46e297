/*
 * Maps the act_notice_other view tree onto the fields of ActNoticeOtherBinding and runs a binding
 * cycle that writes no values. The constructor finds the refresh layout and recycler view by id,
 * clears the root's tag, sets the root tag and calls invalidateAll to schedule a first pass. The
 * dirty flags are guarded by this object's lock, and executeBindings only takes and clears them.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.NoticeOtherViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActNoticeOtherBindingImpl extends ActNoticeOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is slot 1 and the recycler view slot 2. With the root FrameLayout in
        // slot 0, mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActNoticeOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActNoticeOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            ,(RecyclerView) bindings[2]
            ,(SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit in the mapping below. The assignment also clears any
                // other bit already set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 is accepted here, not the id 4 used by the other screens' view model
        // variables. Any other id returns false.
        if (9 == variableId) {
            setViewModel((NoticeOtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoticeOtherViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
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
            // No view takes a bound value, so this pass only resets the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
