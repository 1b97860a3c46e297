/*
 * Drives four visibility states of the act_search_all screen from a SearchAllViewModel. The
 * company and people headings follow the hasCompany and hasPeople booleans, and the two "more"
 * links appear only when frameWorkModelsList or memberModelsList holds three or more items. Four
 * observables are registered in slots 0 to 3, each owning one dirty bit from 0x1 to 0x8; a new
 * model sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the bits,
 * recomputes only the groups whose mask contains a set bit, then applies each visibility under
 * that same mask, so a change to one source leaves the other views untouched.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SearchAllViewModel;

public class ActSearchAllBindingImpl extends ActSearchAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views get slots 5 to 7; slots 0 to 4 are the root and the four text views
        // whose visibility is bound.
        sViewsWithIds.put(R.id.search_all_layout, 5);
        sViewsWithIds.put(R.id.search_people_recycleview, 6);
        sViewsWithIds.put(R.id.search_company_recycleview, 7);
    }
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ActSearchAllBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots in all, matching the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActSearchAllBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 hasCompany, 1 hasPeople, 2 frameWorkModelsList, 3
        // memberModelsList.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Each text view with a bound visibility carried a tag that mapBindings used to find it;
        // the tag is cleared once the view is held.
        this.searchCompanyText.setTag(null);
        this.searchMoreCompany.setTag(null);
        this.searchMorePeople.setTag(null);
        this.searchPeopleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (3 == variableId) {
            setSearchAllViewModel((SearchAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchAllViewModel(SearchAllViewModel SearchAllViewModel) {
        this.mSearchAllViewModel = SearchAllViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchAllViewModelHasCompany((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchAllViewModelHasPeople((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSearchAllViewModelFrameWorkModelsList((android.databinding.ObservableArrayList<com.zenraren.employee.model.FrameWorkModel>) object, fieldId);
            case 3 :
                return onChangeSearchAllViewModelMemberModelsList((android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchAllViewModelHasCompany(android.databinding.ObservableField<java.lang.Boolean> SearchAllViewModelHasCompany, int fieldId) {
        // Field id 0 signals that the whole value changed; other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchAllViewModelHasPeople(android.databinding.ObservableField<java.lang.Boolean> SearchAllViewModelHasPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List edits arrive as field id 0 and set 0x4, which only the 0x34 mask tests, so only
     * searchMoreCompany is recomputed.
     */
    private boolean onChangeSearchAllViewModelFrameWorkModelsList(android.databinding.ObservableArrayList<com.zenraren.employee.model.FrameWorkModel> SearchAllViewModelFrameWorkModelsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested only by the 0x38 mask, so edits to the member list touch only
     * searchMorePeople.
     */
    private boolean onChangeSearchAllViewModelMemberModelsList(android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel> SearchAllViewModelMemberModelsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the dirty bits under the lock; changes made after this point set new
        // bits and request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenraren.employee.viewmodel.SearchAllViewModel searchAllViewModel = mSearchAllViewModel;
        int searchAllViewModelHasCompanyViewGONEViewVISIBLE = 0;
        boolean searchAllViewModelHasCompanyGet = false;
        boolean searchAllViewModelHasPeopleGet = false;
        int searchAllViewModelMemberModelsListSize0 = 0;
        int searchAllViewModelHasPeopleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> searchAllViewModelHasCompany = null;
        android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel> searchAllViewModelMemberModelsList = null;
        android.databinding.ObservableField<java.lang.Boolean> searchAllViewModelHasPeople = null;
        android.databinding.ObservableArrayList<com.zenraren.employee.model.FrameWorkModel> searchAllViewModelFrameWorkModelsList = null;
        int searchAllViewModelMemberModelsListIsEmptyViewTRUEViewVISIBLEViewGONE2 = 0;
        int searchAllViewModelFrameWorkModelsListSize3 = 0;
        int searchAllViewModelFrameWorkModelsListIsEmptyViewTRUEViewVISIBLEViewGONE1 = 0;
        java.lang.Boolean searchAllViewModelHasPeopleGetBoolean = null;
        boolean searchAllViewModelFrameWorkModelsListSizeGreaterThanEqual50 = false;
        java.lang.Boolean searchAllViewModelHasCompanyGetBoolean = null;
        boolean searchAllViewModelMemberModelsListSizeGreaterThanEqual50 = false;

        // 0x3f covers every source bit. When none is set, the locals keep their defaults and no
        // view is touched, because each apply step below also needs one of these bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means a hasCompany change, a new model or an invalidate.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (searchAllViewModel != null) {
                        // read searchAllViewModel.hasCompany
                        searchAllViewModelHasCompany = searchAllViewModel.hasCompany;
                    }
                    // Moves the slot 0 listener to the current hasCompany field, or removes it
                    // when the field or the model is null.
                    updateRegistration(0, searchAllViewModelHasCompany);


                    // A null field or a null value inside it both end as false after safeUnbox,
                    // which hides the company heading.
                    if (searchAllViewModelHasCompany != null) {
                        // read searchAllViewModel.hasCompany.get()
                        searchAllViewModelHasCompanyGetBoolean = searchAllViewModelHasCompany.get();
                    }


                    // read safe_unbox(searchAllViewModel.hasCompany.get())
                    searchAllViewModelHasCompanyGet = android.databinding.ViewDataBinding.safeUnbox(searchAllViewModelHasCompanyGetBoolean);
                // Bits 0x800 and 0x400 record which branch was taken; nothing later in this pass
                // reads them.
                if((dirtyFlags & 0x31L) != 0) {
                    if(searchAllViewModelHasCompanyGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safe_unbox(searchAllViewModel.hasCompany.get()) ? View.VISIBLE : View.GONE
                    searchAllViewModelHasCompanyViewGONEViewVISIBLE = ((searchAllViewModelHasCompanyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 means a hasPeople change, a new model or an invalidate; the value is read the
            // same way as hasCompany, through slot 1.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (searchAllViewModel != null) {
                        // read searchAllViewModel.hasPeople
                        searchAllViewModelHasPeople = searchAllViewModel.hasPeople;
                    }
                    updateRegistration(1, searchAllViewModelHasPeople);


                    if (searchAllViewModelHasPeople != null) {
                        // read searchAllViewModel.hasPeople.get()
                        searchAllViewModelHasPeopleGetBoolean = searchAllViewModelHasPeople.get();
                    }


                    // read safe_unbox(searchAllViewModel.hasPeople.get())
                    searchAllViewModelHasPeopleGet = android.databinding.ViewDataBinding.safeUnbox(searchAllViewModelHasPeopleGetBoolean);
                if((dirtyFlags & 0x32L) != 0) {
                    if(searchAllViewModelHasPeopleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safe_unbox(searchAllViewModel.hasPeople.get()) ? View.VISIBLE : View.GONE
                    searchAllViewModelHasPeopleViewGONEViewVISIBLE = ((searchAllViewModelHasPeopleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 means a framework list change, a new model or an invalidate.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (searchAllViewModel != null) {
                        // read searchAllViewModel.frameWorkModelsList
                        searchAllViewModelFrameWorkModelsList = searchAllViewModel.frameWorkModelsList;
                    }
                    updateRegistration(2, searchAllViewModelFrameWorkModelsList);


                    if (searchAllViewModelFrameWorkModelsList != null) {
                        // read searchAllViewModel.frameWorkModelsList.size()
                        searchAllViewModelFrameWorkModelsListSize3 = searchAllViewModelFrameWorkModelsList.size();
                    }


                    // read searchAllViewModel.frameWorkModelsList.size() >= 3
                    searchAllViewModelFrameWorkModelsListSizeGreaterThanEqual50 = (searchAllViewModelFrameWorkModelsListSize3) >= (3);
                if((dirtyFlags & 0x34L) != 0) {
                    if(searchAllViewModelFrameWorkModelsListSizeGreaterThanEqual50) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read searchAllViewModel.frameWorkModelsList.size() >= 3 ?View.VISIBLE:View.GONE
                    searchAllViewModelFrameWorkModelsListIsEmptyViewTRUEViewVISIBLEViewGONE1 = ((searchAllViewModelFrameWorkModelsListSizeGreaterThanEqual50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 means a member list change, a new model or an invalidate; the threshold of
            // three is the same as for the company list.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (searchAllViewModel != null) {
                        // read searchAllViewModel.memberModelsList
                        searchAllViewModelMemberModelsList = searchAllViewModel.memberModelsList;
                    }
                    updateRegistration(3, searchAllViewModelMemberModelsList);


                    if (searchAllViewModelMemberModelsList != null) {
                        // read searchAllViewModel.memberModelsList.size()
                        searchAllViewModelMemberModelsListSize0 = searchAllViewModelMemberModelsList.size();
                    }


                    // read searchAllViewModel.memberModelsList.size() >= 3
                    searchAllViewModelMemberModelsListSizeGreaterThanEqual50 = (searchAllViewModelMemberModelsListSize0) >= (3);
                if((dirtyFlags & 0x38L) != 0) {
                    if(searchAllViewModelMemberModelsListSizeGreaterThanEqual50) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read searchAllViewModel.memberModelsList.size() >= 3 ?View.VISIBLE:View.GONE
                    searchAllViewModelMemberModelsListIsEmptyViewTRUEViewVISIBLEViewGONE2 = ((searchAllViewModelMemberModelsListSizeGreaterThanEqual50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own group mask matched, using the value computed
        // under that same mask above.
        if ((dirtyFlags & 0x31L) != 0) {

            this.searchCompanyText.setVisibility(searchAllViewModelHasCompanyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For example, 2 framework entries give 2 >= 3 false and GONE, while 3 entries give
            // VISIBLE; a null list counts as 0.
            this.searchMoreCompany.setVisibility(searchAllViewModelFrameWorkModelsListIsEmptyViewTRUEViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.searchMorePeople.setVisibility(searchAllViewModelMemberModelsListIsEmptyViewTRUEViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.searchPeopleText.setVisibility(searchAllViewModelHasPeopleViewGONEViewVISIBLE);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20; every later
     * write happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
