/*
 * Binds the splash layout without any variables or observed fields. The constructor resolves the
 * root RelativeLayout and ten views with ids into the base class's fields. After that only the
 * dirty flag changes: invalidateAll sets it and executeBindings clears it without touching any
 * view.
 */
package com.zenraren.employee.databinding;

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

import com.zenraren.employee.R;

public class ActSplashBindingImpl extends ActSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 10, and slot 0 is the root; the private
        // constructor reads the views back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_permiss, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_tk, 4);
        sViewsWithIds.put(R.id.tv_no_agree, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
        sViewsWithIds.put(R.id.rl_advert, 7);
        sViewsWithIds.put(R.id.iv_advert, 8);
        sViewsWithIds.put(R.id.ll_return, 9);
        sViewsWithIds.put(R.id.tv_return, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are requested: the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order, not slot order. For example, ivAdvert comes
        // from slot 8 and rlPermiss from slot 1, so a change to the table above must be matched
        // here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The base class has no field for the root RelativeLayout, so it is kept here.
        this.mboundView0 = (RelativeLayout) bindings[0];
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
