/*
 * Concrete binding for act_feed_back that resolves seven views once and keeps no bound data.
 * mapBindings fills a seven-slot array, with the root RelativeLayout in slot 0 and the views from
 * the id table in slots 1 to 6. The private constructor then reorders those slots into the base
 * class's parameter order. invalidateAll raises one dirty flag, which executeBindings clears
 * without updating any view.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;

public class ActFeedBackBindingImpl extends ActFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These six ids take slots 1 to 6, and the 7 passed to mapBindings counts them plus the
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.function_error, 1);
        sViewsWithIds.put(R.id.use_problem, 2);
        sViewsWithIds.put(R.id.other, 3);
        sViewsWithIds.put(R.id.feedback_input, 4);
        sViewsWithIds.put(R.id.recyc_image, 5);
        sViewsWithIds.put(R.id.update, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActFeedBackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActFeedBackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen to match the base parameter order: feedbackInput comes first but is
        // read from slot 4, while useProblem comes last and is read from slot 2.
        super(bindingComponent, root, 0
            , (com.zenraren.employee.view.MaxEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the tag mapBindings used to find the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
