/*
 * Binds common_activity_base. The constructor maps the inflated tree into three slots, passes the
 * container and the included toolbar binding to the base class, and marks everything dirty so that
 * a first rebind is scheduled. The included binding is watched as observable field 0: a change it
 * reports sets dirty flag 0x1, while invalidateAll sets flag 0x2. executeBindings clears the flags
 * under the lock and then runs the included binding's pending work, since this layout has no
 * expressions of its own.
 */
package com.jalmetor.common.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jalmetor.common.R;

public class CommonActivityBaseBindingImpl extends CommonActivityBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root, 1 the included title bar, 2 the container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The included toolbar layout under the root is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.common_include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // The container is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.base_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonActivityBaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three-slot array before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonActivityBaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (CommonIncludeToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind can find it later.
        setRootTag(root);
        // Sets the dirty flags so the first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces any flags already set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh also reaches the toolbar.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the child has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the included binding, is observed; any other id returns false.
                return onChangeIncludeTitleBar((CommonIncludeToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(CommonIncludeToolbarLayoutBinding IncludeTitleBar, int fieldId) {
        // Only a change reported with field id 0 sets flag 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The read and the reset happen under the same lock, so a flag set at the same moment
            // is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
