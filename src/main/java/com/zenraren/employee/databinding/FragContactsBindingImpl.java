/*
 * Wires the contacts layout to its binding. The static tables give mapBindings a slot for each
 * view, the constructor casts those slots into fields, and dirty flags drive rebinding. Only the
 * included search layout is observed, as local field 0: a change to it sets bit 0x1 through
 * onFieldChange, and executeBindings then clears the flags and rebinds the include. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the include as well.
 */
package com.zenraren.employee.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.ContactsViewModel;

public class FragContactsBindingImpl extends FragContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 21 slots: slot 0 is the root NestedScrollView, slot 1 is the ConstraintLayout
        // holding the include, slot 2 is the included binding, and slots 3 to 20 are the views
        // with ids listed below. The include sits inside slot 1 and its binding goes to slot 2,
        // and mapBindings receives the same count of 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1
                , new String[]{"view_search_layout"}
                , new int[]{2}
                , new int[]{R.layout.view_search_layout});
        // Maps each view id to a slot; the constructor's casts must use the same numbers, so
        // R.id.recycler_view goes to slot 20 and is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space1, 3);
        sViewsWithIds.put(R.id.rl_framework, 4);
        sViewsWithIds.put(R.id.icon_group, 5);
        sViewsWithIds.put(R.id.line_vertical, 6);
        sViewsWithIds.put(R.id.group_layout1, 7);
        sViewsWithIds.put(R.id.arrow_orgnization_icon, 8);
        sViewsWithIds.put(R.id.group_layout2, 9);
        sViewsWithIds.put(R.id.orgnization2_line, 10);
        sViewsWithIds.put(R.id.orgnization2_dot, 11);
        sViewsWithIds.put(R.id.tv_company, 12);
        sViewsWithIds.put(R.id.tv_company_lab, 13);
        sViewsWithIds.put(R.id.arrow_orgnization2_icon, 14);
        sViewsWithIds.put(R.id.ll_depart_list, 15);
        sViewsWithIds.put(R.id.usual_contacts, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.tv_usual, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Starts with every bit set so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included search binding is the only observed value,
        // tracked as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (ViewSearchLayoutBinding) bindings[2]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (LinearLayout) bindings[15]
                , (View) bindings[11]
                , (View) bindings[10]
                , (RecyclerView) bindings[20]
                , (RelativeLayout) bindings[4]
                , (Space) bindings[17]
                , (View) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (View) bindings[19]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tags on the two unnamed container views once mapping is done; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x4 is the full-invalidate bit, and any nonzero
            // value makes hasPendingBindings return true.
            mDirtyFlags = 0x4L;
        }
        clearInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are read under the same lock its writers use; pending work in
            // the include also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clearInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (4 == variableId) {
            setViewmodel((ContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ContactsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so both bindings share one lifecycle.
        clearInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId 0 is the included search binding, the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeClearInclude((ViewSearchLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClearInclude(ViewSearchLayoutBinding ClearInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 from the include marks this binding dirty, by setting bit 0x1; any
            // other id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a change that arrives during
        // the pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(clearInclude);
    }
}
