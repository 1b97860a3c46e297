/*
 * Connects a notice-list row layout to its views through the Android data binding library. A
 * static table assigns four view ids to slots in the array that mapBindings fills, and the private
 * constructor passes those slots to the parent as typed views. A dirty mask, guarded by the
 * binding's own monitor, records pending work: invalidateAll sets it, hasPendingBindings tests it,
 * and executeBindings takes it and clears it without writing to any view.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.model.NoticeModel;

public class ItemNoticeListLayoutBindingImpl extends ItemNoticeListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemNoticeListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus the four ids above, which gives slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNoticeListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in sViewsWithIds; for example, tv_time in slot 1
        // becomes the third view argument. The local field count of 0 is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the mask's all-ones starting value is replaced by the single bit 0x2
        // and the first pass is scheduled.
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false, and an object of the wrong
        // type for id 12 throws ClassCastException.
        if (12 == variableId) {
            setNoticeModel((NoticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoticeModel(@Nullable NoticeModel NoticeModel) {
        this.mNoticeModel = NoticeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the mask and zeroing it under the same lock means a concurrent change either
            // lands before the copy or stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
