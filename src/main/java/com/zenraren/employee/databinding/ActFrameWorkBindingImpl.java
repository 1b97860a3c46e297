/*
 * Concrete binding for act_frame_work whose only live content is the included search box:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to clearInclude. A change in that include marks this binding dirty through local field slot 0.
 * The view model is stored but drives no view.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.FrameWorkViewModel;

public class ActFrameWorkBindingImpl extends ActFrameWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, index 0, holds one view_search_layout include, whose binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_search_layout"},
            new int[] {1},
            new int[] {R.layout.view_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are reached by id: the tab trail, the list frame, the company list and the
        // department list.
        sViewsWithIds.put(R.id.tab_recycler_view, 2);
        sViewsWithIds.put(R.id.fl_list, 3);
        sViewsWithIds.put(R.id.frame_company_list, 4);
        sViewsWithIds.put(R.id.frame_depart_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActFrameWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActFrameWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the maps above; slot 1 is the include binding, not a plain
        // view.
        super(bindingComponent, root, 1
            , (ViewSearchLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 marks the full pass; the include is invalidated too so its own
                // expressions are reapplied.
                mDirtyFlags = 0x4L;
        }
        clearInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the include still counts as pending here.
        if (clearInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((FrameWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FrameWorkViewModel ViewModel) {
        // No expression of this layout reads the model, so setting it schedules nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so any lifecycle-aware values it binds follow this
        // screen.
        clearInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 reports changes of the include binding.
                return onChangeClearInclude((ViewSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClearInclude(ViewSearchLayoutBinding ClearInclude, int fieldId) {
        if (fieldId == 0) {
            // Returning true asks for a rebind, which runs the include's bindings in the next
            // pass.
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
            mDirtyFlags = 0;
        }
        // The include's pending work runs inside this pass.
        executeBindingsOn(clearInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clearInclude
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
