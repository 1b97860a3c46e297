/*
 * Binds the member-detail screen by reading the MemberModel held in the view model's observable
 * memberModel field. It writes employee name, department, organization, post and email into the
 * text views and drives the included toolbar binding alongside. Three events each set a bit in
 * mDirtyFlags under this object's lock and request a rebind: setting the view model, a change to
 * memberModel, or a toolbar change. executeBindings then takes and clears the bits and
 * re-registers the memberModel observer. It updates the text views only when some bit other than
 * the toolbar bit is set.
 */
package com.zenraren.employee.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.zenraren.employee.R;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.view.ShapeImageView;
import com.zenraren.employee.viewmodel.MemberInfoViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;
import com.jalmetor.common.databinding.CommonIncludeToolbarLayoutBinding;

public class ActMemberInfoBindingImpl extends ActMemberInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. Slot 0 is the root CoordinatorLayout, slots 1 to 6 are bound views
        // found by tag, slot 7 is the included toolbar, and slots 8 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the root view (slot 0), and its binding is stored at slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_toolbar_layout"},
            new int[] {7},
            new int[] {R.layout.common_include_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 9);
        sViewsWithIds.put(R.id.iv_shape_image_view, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.phone, 12);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Slot 0 observes the included toolbar binding and slot 1 the
        // memberModel field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            ,(AppBarLayout) bindings[8]
            ,(SuperTextView) bindings[4]
            ,(SuperTextView) bindings[6]
            ,(CommonIncludeToolbarLayoutBinding) bindings[7]
            ,(ShapeImageView) bindings[10]
            ,(CollapsingToolbarLayout) bindings[9]
            ,(SuperTextView) bindings[3]
            ,(SuperTextView) bindings[12]
            ,(SuperTextView) bindings[5]
            ,(SuperTextView) bindings[2]
            ,(TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.department.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.position.setTag(null);
        this.subCompany.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and falls inside the 0xe mask, so the first
                // executeBindings writes every text row.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding is also invalidated, so it refreshes fully on the same pass.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and nothing changes.
        if (4 == variableId) {
            setViewmodel((MemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MemberInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 marks the view model as replaced. Because it lies inside the 0xe mask,
            // memberModel is re-read even if the new model holds the same field.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle as this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included toolbar and slot 1 the view model's memberModel field.
            // Returning true means a rebind is needed.
            case 0 :
                return onChangeIncludeTitle((CommonIncludeToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelMemberModel((ObservableField<MemberModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(CommonIncludeToolbarLayoutBinding IncludeTitle, int fieldId) {
        // Only field id 0, the whole-object change, sets the toolbar bit. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMemberModel(ObservableField<MemberModel> ViewmodelMemberModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Set when the ObservableField's value is replaced. 0x2 lies inside the 0xe
                    // mask, so the text views refresh on the next pass.
                    mDirtyFlags |= 0x2L;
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
            // The bits are taken and reset under the lock. A change that arrives during this pass
            // therefore sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        MemberInfoViewModel viewmodel = mViewmodel;
        String viewmodelMemberModelOrgName = null;
        String viewmodelMemberModelEmail = null;
        ObservableField<MemberModel> viewmodelMemberModel = null;
        MemberModel viewmodelMemberModelGet = null;
        String viewmodelMemberModelEmpName = null;
        String viewmodelMemberModelPostName = null;
        String viewmodelMemberModelDeptName = null;

        // 0xe covers memberModel (0x2), viewmodel (0x4) and the full-rebind bit (0x8), but not the
        // toolbar bit 0x1. For example, after only a toolbar change the flags are 0x1, 0x1 & 0xe
        // is 0, and only executeBindingsOn runs.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.memberModel
                    viewmodelMemberModel = viewmodel.memberModel;
                }
                // Registers the current memberModel in slot 1 so a later change reaches
                // onFieldChange. Without a view model this passes null.
                updateRegistration(1, viewmodelMemberModel);

                if (viewmodelMemberModel != null) {
                    // read viewmodel.memberModel.get()
                    viewmodelMemberModelGet = viewmodelMemberModel.get();
                }

                // If the view model, its field or the field's value is null, every string stays
                // null and the views below receive null.
                if (viewmodelMemberModelGet != null) {
                    // read viewmodel.memberModel.get().empName
                    viewmodelMemberModelEmpName = viewmodelMemberModelGet.getEmpName();
                    // read viewmodel.memberModel.get().orgName
                    viewmodelMemberModelOrgName = viewmodelMemberModelGet.getOrgName();
                    // read viewmodel.memberModel.get().email
                    viewmodelMemberModelEmail = viewmodelMemberModelGet.getEmail();
                    // read viewmodel.memberModel.get().postName
                    viewmodelMemberModelPostName = viewmodelMemberModelGet.getPostName();
                    // read viewmodel.memberModel.get().deptName
                    viewmodelMemberModelDeptName = viewmodelMemberModelGet.getDeptName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewModelAdapter.setBottomName(this.department, viewmodelMemberModelDeptName);
            ViewModelAdapter.setBottomName(this.email, viewmodelMemberModelEmail);
            // The employee name is written twice: as plain text in mboundView1 and into the name
            // row.
            TextViewBindingAdapter.setText(this.mboundView1, viewmodelMemberModelEmpName);
            ViewModelAdapter.setBottomName(this.name, viewmodelMemberModelEmpName);
            ViewModelAdapter.setBottomName(this.position, viewmodelMemberModelPostName);
            ViewModelAdapter.setBottomName(this.subCompany, viewmodelMemberModelOrgName);
        }
        // Runs the toolbar's own pending bindings whichever bits were set here.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): viewmodel.memberModel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
