/*
 * Maps the act_password view tree onto the fields of ActPasswordBinding. There is no variable and
 * no bound value, so the binding cycle only manages its dirty flag. The constructor finds the four
 * views by id, clears the root's tag, sets the root tag and calls invalidateAll. executeBindings
 * then just clears the flag under this object's lock.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.view.InputChangeView;

public class ActPasswordBindingImpl extends ActPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views take slots 1 to 4 in the order listed. With the root LinearLayout in slot 0,
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.text_password, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.forget_pwd, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the constructor's parameter order, not slot order: confirm is slot
        // 3, forgetPwd slot 4, password slot 2 and textPassword slot 1.
        super(bindingComponent, root, 0
            ,(SuperTextView) bindings[3]
            ,(TextView) bindings[4]
            ,(InputChangeView) bindings[2]
            ,(TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mapping below holds only the full-rebind bit, so invalidation sets exactly
                // 0x1.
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
        // The layout has no variables, yet every id returns true and nothing is stored.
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
            // Only the flag is cleared. No view takes a bound value, so hasPendingBindings is
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
