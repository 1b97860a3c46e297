/*
 * Shows the search page's root layout only while the view model's mAllModel holds a value. A
 * change reaches this class in one of two ways: setViewModel sets flag 0x2, or onFieldChange sets
 * 0x1 when the observed ObservableField fires. After either one, a rebind is requested.
 * executeBindings later copies and clears mDirtyFlags under the lock, registers a listener on the
 * current mAllModel and sets the layout's visibility. invalidateAll sets 0x4, so the first pass
 * runs even before any view model exists.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.model.SearchAllModel;
import com.zenraren.employee.viewmodel.SearchAllViewModel;

public class ActSearchPageBindingImpl extends ActSearchPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table maps view ids to slots in the bindings array that the private constructor
        // reads; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_tablayout, 1);
        sViewsWithIds.put(R.id.search_viewpager, 2);
    }

    public ActSearchPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: the root at 0, the tab layout at 1 and the view pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActSearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable that executeBindings registers
        // under local id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // The root's tag is cleared, and then setRootTag associates this binding with the root
        // view.
        this.searchPageLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first executeBindings pass finds a nonzero flag and applies the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending flags, and 0x4 alone is enough because
                // executeBindings tests the mask 0x7.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is recognized; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((SearchAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchAllViewModel ViewModel) {
        // The field is stored before the flag is set, so the pass that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told that property 9 changed, and requestRebind schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered mAllModel, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAllModel((ObservableField<SearchAllModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAllModel(ObservableField<SearchAllModel> ViewModelMAllModel, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports a change; other property ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh flags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<SearchAllModel> viewModelMAllModelGet = null;
        SearchAllModel viewModelMAllModelGetGet = null;
        SearchAllViewModel viewModel = mViewModel;
        boolean viewModelMAllModelGetBoolean = false;
        int ViewModelMAllModelGetViewSearchPageBindingViewVISIBLEViewINVISIBLE = 0;

        // The mask 0x7 covers all three input flags, so a changed field, a new view model or
        // invalidateAll each cause a recompute.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mAllModel
                    viewModelMAllModelGet = viewModel.mAllModel;
                }
                // Registration also runs when the value is null, so the listener moves off an old
                // mAllModel when the view model is replaced or cleared.
                updateRegistration(0, viewModelMAllModelGet);


                if (viewModelMAllModelGet != null) {
                    // read viewModel.mAllModel.get()
                    viewModelMAllModelGetGet = viewModelMAllModelGet.get();
                }


                // read (viewModel.mAllModel.get()) != (null)
                viewModelMAllModelGetBoolean = (viewModelMAllModelGetGet) != (null);
            // Following the flag mapping, 0x10 records the visible branch and 0x8 the invisible
            // one; both are set only on the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMAllModelGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (viewModel.mAllModel.get()) != (null) ? View.VISIBLE : View.INVISIBLE
                ViewModelMAllModelGetViewSearchPageBindingViewVISIBLEViewINVISIBLE = ((viewModelMAllModelGetBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no view model, or with mAllModel.get() returning null, the boolean is
            // false and the layout becomes INVISIBLE, so it still takes up space. When the field
            // later gets a value and notifies, flag 0x1 starts a pass that sets VISIBLE.
            this.searchPageLayout.setVisibility(ViewModelMAllModelGetViewSearchPageBindingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mAllModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.mAllModel.get() != null ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.mAllModel.get() != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
