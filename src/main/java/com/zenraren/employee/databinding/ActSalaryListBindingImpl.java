/*
 * Keeps one view of a salary list screen in step with a SalaryListViewModel: the RelativeLayout in
 * slot 1 is shown only while the model's salaryModelList holds at least one item. Setting the
 * model, or a change inside the observed list, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads the list, moves the list listener to
 * it and sets the visibility. Every write of mDirtyFlags happens under the binding's own lock, so
 * a change that arrives during a pass is kept for the next pass.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;

public class ActSalaryListBindingImpl extends ActSalaryListBinding {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that is found only by id to its slot in the bindings array; slots 0 and 1
        // are absent because they are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.salary_detail_tints, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.salary_recyclerview, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ActSalaryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 is the bound RelativeLayout, and 2 to 5 are the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActSalaryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots; slot 0 is the salaryModelList
        // registration used by executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate bit alone and schedules the first
        // bind.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setSalaryListModel((com.zenraren.employee.viewmodel.SalaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalaryListModel(com.zenraren.employee.viewmodel.SalaryListViewModel SalaryListModel) {
        this.mSalaryListModel = SalaryListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSalaryListModelSalaryModelList((android.databinding.ObservableArrayList<com.zenraren.employee.model.SalaryModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSalaryListModelSalaryModelList(android.databinding.ObservableArrayList<com.zenraren.employee.model.SalaryModel> SalaryListModelSalaryModelList, int fieldId) {
        // Field id 0 is what the list listener reports for a content change; setting 0x1 and
        // returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty bits in one locked step, so a change made after this point
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenraren.employee.viewmodel.SalaryListViewModel salaryListModel = mSalaryListModel;
        android.databinding.ObservableArrayList<com.zenraren.employee.model.SalaryModel> salaryListModelSalaryModelList = null;
        int salaryListModelSalaryModelListSize0 = 0;
        boolean salaryListModelSalaryModelListSizeGreaterThan0 = false;
        int salaryListModelSalaryModelListIsEmptyViewBooleanTrueViewVISIBLEViewGONE = 0;

        // Any of 0x1 (list content), 0x2 (new model) or 0x4 (invalidate) means the visibility must
        // be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (salaryListModel != null) {
                    // read salaryListModel.salaryModelList
                    salaryListModelSalaryModelList = salaryListModel.salaryModelList;
                }
                // Moves the slot 0 listener to the current list, or removes it when the model or
                // its list is null, so that later list edits reach onFieldChange.
                updateRegistration(0, salaryListModelSalaryModelList);


                if (salaryListModelSalaryModelList != null) {
                    // read salaryListModel.salaryModelList.size()
                    salaryListModelSalaryModelListSize0 = salaryListModelSalaryModelList.size();
                }


                // read salaryListModel.salaryModelList.size() > 0
                salaryListModelSalaryModelListSizeGreaterThan0 = (salaryListModelSalaryModelListSize0) > (0);
            // Bits 0x10 and 0x8 record which branch of the size test was taken; nothing later in
            // this pass reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(salaryListModelSalaryModelListSizeGreaterThan0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read salaryListModel.salaryModelList.size() > 0 ?View.VISIBLE:View.GONE
                salaryListModelSalaryModelListIsEmptyViewBooleanTrueViewVISIBLEViewGONE = ((salaryListModelSalaryModelListSizeGreaterThan0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a list of 3 items gives 3 > 0 and VISIBLE; an empty list or a null
            // model leaves the size at 0 and gives GONE.
            this.mboundView1.setVisibility(salaryListModelSalaryModelListIsEmptyViewBooleanTrueViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4; every later
     * write happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
