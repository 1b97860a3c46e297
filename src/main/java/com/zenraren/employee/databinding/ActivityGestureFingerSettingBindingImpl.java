/*
 * Concrete binding for activity_gesture_finger_setting. Its constructor maps the root and three
 * id-bearing views, casts them into the parent's fields and marks all bindings dirty. It also
 * stores the view model that setViewModel or setVariable supplies. No expression reads that model
 * and no field is observed, so executeBindings only clears mDirtyFlags, the lock-guarded mask
 * shared with invalidateAll and hasPendingBindings.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.GestureFingerSettingModel;

public class ActivityGestureFingerSettingBindingImpl extends ActivityGestureFingerSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots match the private constructor's casts: iv_finger_right is 1,
        // iv_gesture_right is 2 and recycle is 3, with the root at 0.
        sViewsWithIds.put(R.id.iv_finger_right, 1);
        sViewsWithIds.put(R.id.iv_gesture_right, 2);
        sViewsWithIds.put(R.id.recycle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGestureFingerSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus three ids, which is indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGestureFingerSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because bit 0x1 belongs to the view model. The plain assignment
                // also drops any pending 0x1.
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
        // Only id 9 reaches setViewModel. A non-null object of another type makes the cast throw
        // ClassCastException. Any other id leaves the binding untouched and returns false.
        if (9 == variableId) {
            setViewModel((GestureFingerSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GestureFingerSettingModel ViewModel) {
        // No expression of this layout reads the model, so setting it schedules nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so an invalidateAll on another
            // thread is either fully seen or left for the next pass.
            dirtyFlags = mDirtyFlags;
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
