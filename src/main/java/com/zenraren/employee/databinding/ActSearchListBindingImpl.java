/*
 * Shows or hides two views of the search list screen from a SearchListViewModel. The RecyclerView
 * appears only when searchKey holds non-empty text, and the TextView in slot 1 appears only when
 * mList has items and searchKey is also non-empty. Slot 0 observes searchKey and slot 1 observes
 * mList; their changes set dirty bits 0x1 and 0x2, a new model sets 0x4 and invalidateAll sets
 * 0x8. executeBindings takes and clears those bits, recomputes under the masks 0xd (key-related)
 * and 0xf (all), and applies each visibility only when its mask matched.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.SearchListViewModel;

public class ActSearchListBindingImpl extends ActSearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id; slots 0 to 2 are the root, the TextView and the
        // RecyclerView, which are located through their binding tags.
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ActSearchListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActSearchListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for searchKey and 1 for mList.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // recyclerView has a bound visibility, so the tag used to locate it is cleared as well.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (9 == variableId) {
            setViewModel((SearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMList((android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKey(android.databinding.ObservableField<java.lang.String> ViewModelSearchKey, int fieldId) {
        // Field id 0 means the text was replaced; bit 0x1 falls inside both masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMList(android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel> ViewModelMList, int fieldId) {
        // List edits set 0x2, which is outside 0xd, so the RecyclerView visibility is not
        // recomputed for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the dirty bits under the lock; later changes set new bits and request
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenraren.employee.viewmodel.SearchListViewModel viewModel = mViewModel;
        boolean viewModelMListIsEmptyViewModelSearchKeyIsEmpty = false;
        boolean viewModelSearchKeyIsEmpty = false;
        java.lang.String viewModelSearchKeyGet = null;
        int viewModelMListSize0 = 0;
        int viewModelMListIsEmptyViewBooleanTrueViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
        boolean viewModelMListIsEmpty = false;
        android.databinding.ObservableArrayList<com.zenraren.employee.model.MemberModel> viewModelMList = null;
        int viewModelSearchKeyIsEmptyViewModelSearchKeyIViewGONEViewVISIBLE1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means a key change, a new model or an invalidate; a change to the list alone
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchKey
                        viewModelSearchKey = viewModel.searchKey;
                    }
                    // Moves the slot 0 listener to the current searchKey field, or removes it when
                    // the field or the model is null.
                    updateRegistration(0, viewModelSearchKey);


                    if (viewModelSearchKey != null) {
                        // read viewModel.searchKey.get()
                        viewModelSearchKeyGet = viewModelSearchKey.get();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.searchKey.get())
                    viewModelSearchKeyIsEmpty = android.text.TextUtils.isEmpty(viewModelSearchKeyGet);
                // Bits 0x80 and 0x40 record which emptiness branch was taken; nothing later in
                // this pass reads them.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSearchKeyIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.searchKey.get()) ? View.GONE : View.VISIBLE
                    viewModelSearchKeyIsEmptyViewModelSearchKeyIViewGONEViewVISIBLE1 = ((viewModelSearchKeyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // mList is read for any dirty bit, because the TextView depends on both the list
                // and the key.
                if (viewModel != null) {
                    // read viewModel.mList
                    viewModelMList = viewModel.mList;
                }
                updateRegistration(1, viewModelMList);


                if (viewModelMList != null) {
                    // read viewModel.mList.size()
                    viewModelMListSize0 = viewModelMList.size();
                }


                // read viewModel.mList.size() == 0
                viewModelMListIsEmpty = (viewModelMListSize0) == (0);
            // 0x200 marks an empty list and 0x100 a non-empty one; 0x100 is tested just below to
            // decide whether the key must be read.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelMListIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // The key matters to the TextView only when the list is non-empty. When only mList
        // changed, the 0xd block was skipped, so the key is read and re-registered here; without
        // this step viewModelSearchKeyIsEmpty would keep its default of false.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchKey
                    viewModelSearchKey = viewModel.searchKey;
                }
                updateRegistration(0, viewModelSearchKey);


                if (viewModelSearchKey != null) {
                    // read viewModel.searchKey.get()
                    viewModelSearchKeyGet = viewModelSearchKey.get();
                }


                // read android.text.TextUtils.isEmpty(viewModel.searchKey.get())
                viewModelSearchKeyIsEmpty = android.text.TextUtils.isEmpty(viewModelSearchKeyGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSearchKeyIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // An empty list short-circuits to true without looking at the key.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.mList.size() == 0 ? true : android.text.TextUtils.isEmpty(viewModel.searchKey.get())
                viewModelMListIsEmptyViewModelSearchKeyIsEmpty = ((viewModelMListIsEmpty) ? (true) : (viewModelSearchKeyIsEmpty));
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelMListIsEmptyViewModelSearchKeyIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.mList.size() == 0 ? true : android.text.TextUtils.isEmpty(viewModel.searchKey.get())) ? View.GONE : View.VISIBLE
                viewModelMListIsEmptyViewBooleanTrueViewGONEViewVISIBLE = ((viewModelMListIsEmptyViewModelSearchKeyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, key "ab" with 2 items gives VISIBLE; key "ab" with no items, or a null or
        // empty key with 5 items, gives GONE.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView1.setVisibility(viewModelMListIsEmptyViewBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextUtils.isEmpty treats null and "" the same way, so an unset key hides the list.
            this.recyclerView.setVisibility(viewModelSearchKeyIsEmptyViewModelSearchKeyIViewGONEViewVISIBLE1);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8; every later
     * write happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
