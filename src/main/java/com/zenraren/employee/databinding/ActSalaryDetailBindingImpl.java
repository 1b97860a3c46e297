/*
 * Concrete binding for the salary detail screen. A static id table tells mapBindings where to
 * place each of the 13 id-carrying views in a 14-slot array, and the constructor casts those slots
 * into the superclass fields. It carries no data into the views: the model setter only stores the
 * reference, no observables are registered, and executeBindings just clears the dirty mask.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenraren.employee.R;

public class ActSalaryDetailBindingImpl extends ActSalaryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array. Index 0 is the root, so the table starts
     * at 1. For example R.id.iv goes to slot 9, which the constructor casts to the ImageView
     * field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.salary_detail_top_layout, 1);
        sViewsWithIds.put(R.id.salary_detail_time_layout, 2);
        sViewsWithIds.put(R.id.salary_detail_year, 3);
        sViewsWithIds.put(R.id.salary_detail_month, 4);
        sViewsWithIds.put(R.id.salary_detail_month_text, 5);
        sViewsWithIds.put(R.id.salary_detail_act_text, 6);
        sViewsWithIds.put(R.id.salary_detail_act_value, 7);
        sViewsWithIds.put(R.id.salary_detail_should, 8);
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.salary_detail_should_layout, 11);
        sViewsWithIds.put(R.id.salary_detail_debet_layout, 12);
        sViewsWithIds.put(R.id.salary_detail_remark, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSalaryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActSalaryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The root LinearLayout from slot 0. Its tag is cleared before setRootTag claims the root
        // for this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and requests a rebind. executeBindings only clears that bit, so no view
     * changes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 8 and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // salaryDetailModel
        if (8 == variableId) {
            setSalaryDetailModel((com.zenraren.employee.viewmodel.SalaryDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the personal screen setter, this sets no dirty bit and sends no notification or
     * rebind. Replacing the model therefore changes nothing on screen.
     */
    @Override
    public void setSalaryDetailModel(@Nullable com.zenraren.employee.viewmodel.SalaryDetailModel SalaryDetailModel) {
        this.mSalaryDetailModel = SalaryDetailModel;
    }

    /**
     * No slots are registered, so every change report returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only snapshots and zeroes the mask, so hasPendingBindings turns false after a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
