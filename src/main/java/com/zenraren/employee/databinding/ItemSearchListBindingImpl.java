/*
 * Sets the search-list row's tvMsg text from two inputs, an Integer tag and a MemberModel bean.
 * Each setter stores its value, ORs in its bit under the object's lock (tag 0x1, bean 0x2),
 * notifies the property id and requests a rebind. invalidateAll sets 0x4 instead. executeBindings
 * takes a snapshot of the mask and clears it, then adds branch bits 0x8 to 0x40 to its local copy,
 * so that it reads and formats only what the chosen branch needs. It ends with one setText call on
 * tvMsg.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.view.BadgeView;

public class ItemSearchListBindingImpl extends ItemSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this table. tvMsg has no id entry and, like the root
        // ConstraintLayout in slot 0, is found by its binding tag, giving eight slots in all.
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.child_const, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_head, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.line_view, 7);
    }

    public ItemSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (View) bindings[7]
            , (Space) bindings[2]
            , (BadgeView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // These two views were the tagged ones. Their layout tags are cleared once they are in
        // their slots.
        this.constraintLayout.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only ids 11 and 13 are accepted, and they match the ids that the two setters below pass
        // to notifyPropertyChanged. An object of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setTag((Integer) variable);
        }
        else if (13 == variableId) {
            setBean((MemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Using OR keeps bits from other setters since the last pass, so setting both tag and
            // bean before a frame costs a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable MemberModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks the bean bit so that the next pass re-reads postName and orgName from the new
            // object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter that runs partway through cannot mix
        // old and new values within this pass.
        Integer tag = mTag;
        MemberModel bean = mBean;
        String stringValueTvMsgAndroidStringEmployeePostnameTextBeanOrgNameBeanPostName = null;
        boolean safeUnboxTagInt1 = false;
        boolean beanPostNameNull = false;
        String beanPostName = null;
        String beanOrgName = null;
        String tagIsOneText = null;
        String tvMsgText = null;

        // Any input change or full invalidation chooses the branch again. A null tag unboxes to 0,
        // so it takes the 0x8 branch.
        if ((dirtyFlags & 0x7L) != 0) {
                // read ViewDataBinding.safeUnbox(tag) == 1
                safeUnboxTagInt1 = ViewDataBinding.safeUnbox(tag) == 1;
                if(safeUnboxTagInt1) {
                        // The branch bits are added only to the local copy and never reach
                        // mDirtyFlags, so they steer this pass alone.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        // The mask 0x18 covers both branches, so postName is read whenever the first block ran. A
        // null bean leaves it null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (bean != null) {
                    // read bean.postName
                    beanPostName = bean.getPostName();
                }
            // Whether postName is null matters only when tag is 1, because that is the only branch
            // that can show orgName.
            if ((dirtyFlags & 0x10L) != 0) {
                    // read (bean.postName) == (null)
                    beanPostNameNull = (beanPostName) == (null);
                    if(beanPostNameNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
        }
        // orgName is read only in the tag-equals-1 branch, both when postName is null and when it
        // is present.
        if ((dirtyFlags & 0x60L) != 0) {
                if (bean != null) {
                    // read bean.orgName
                    beanOrgName = bean.getOrgName();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                // read tvMsg.getResources().getString(R.string.employee_postname_text, bean.orgName, bean.postName)
                stringValueTvMsgAndroidStringEmployeePostnameTextBeanOrgNameBeanPostName = tvMsg.getResources().getString(R.string.employee_postname_text, beanOrgName, beanPostName);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // With a null postName, the organisation is shown alone; a null bean makes both
                // parts null.
                tagIsOneText = beanPostNameNull ? beanOrgName : stringValueTvMsgAndroidStringEmployeePostnameTextBeanOrgNameBeanPostName;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // tag == 1 shows the organisation (with post if present), otherwise only the post
                tvMsgText = safeUnboxTagInt1 ? tagIsOneText : beanPostName;
                // Worked example: with tag 2 and postName "Lead", the text is "Lead"; with tag 1,
                // postName null and orgName "Sales", the text is "Sales".
                TextViewBindingAdapter.setText(this.tvMsg, tvMsgText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(tag) == 1 is false
        flag 4 (0x10L): ViewDataBinding.safeUnbox(tag) == 1 is true
        flag 5 (0x20L): (bean.postName) == (null) is false
        flag 6 (0x40L): (bean.postName) == (null) is true
    flag mapping end*/
}
