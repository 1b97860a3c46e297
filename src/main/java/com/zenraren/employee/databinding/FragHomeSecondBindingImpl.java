/*
 * Android data binding for a home-screen layout: it maps the layout's views into the parent
 * binding's fields, holds one HomeViewModel and keeps an included drag-view binding in step with
 * it. setViewModel, invalidateAll and the observable callbacks record changes as bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, shows the included layout only
 * when the view model's homeBuoy list is non-empty, and passes the view model down to the include.
 * The included binding is also invalidated, checked for pending work and given the lifecycle owner
 * whenever this one is.
 */
package com.zenraren.employee.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.HomeViewModel;

public class FragHomeSecondBindingImpl extends FragHomeSecondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the count passed to mapBindings: index 0 is the root, 1 the included
        // binding, and 2 to 16 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // At root index 0 the layout includes home_drag_view_layout, and its binding is stored in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"home_drag_view_layout"},
            new int[] {1},
            new int[] {R.layout.home_drag_view_layout});
        // Each id maps to its slot in the bindings array, and the constructor casts those slots
        // into the typed fields of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.ll_top1, 4);
        sViewsWithIds.put(R.id.classics_header, 5);
        sViewsWithIds.put(R.id.home_message_item_view, 6);
        sViewsWithIds.put(R.id.home_data_layout, 7);
        sViewsWithIds.put(R.id.home_course_layout, 8);
        sViewsWithIds.put(R.id.home_recruit_layout, 9);
        sViewsWithIds.put(R.id.ll_top, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.recycler_view_app, 13);
        sViewsWithIds.put(R.id.rl_info, 14);
        sViewsWithIds.put(R.id.tv_des, 15);
        sViewsWithIds.put(R.id.iv_head, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragHomeSecondBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 17 entries, indexed as set up
        // in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragHomeSecondBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for viewModel.homeBuoy and slot 1 for
        // dragInclude, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.zenraren.banner.MZBannerView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.zenraren.employee.view.HomeClassicsHeaderLottieView) bindings[5]
            , (com.zenraren.employee.databinding.HomeDragViewLayoutBinding) bindings[1]
            , (com.zenraren.employee.view.HomeCourseLayout) bindings[8]
            , (com.zenraren.employee.view.HomeDataCenterLayout) bindings[7]
            , (com.zenraren.employee.view.HomeMessageItemView) bindings[6]
            , (com.zenraren.employee.view.HomeRecruitLayout) bindings[9]
            , (com.zenraren.employee.view.UiIndicator) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout-supplied tag on the root marks it as already resolved before
        // setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x8. Both masks 0xd and 0xc contain 0x8, so
                // every expression in executeBindings runs again.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        dragInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can still be pending in the include when this binding's own flags are clear.
        if (dragInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this binding accepts for viewModel. Any other id returns false, so
        // the caller can tell the variable was not set.
        if (9 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xc, so a new view model refreshes both the
            // include's visibility and its vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        dragInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots: 0 from updateRegistration in
        // executeBindings, and 1 for the include. Unknown ids return false, so they cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeBuoy((android.databinding.ObservableArrayList<com.zenraren.employee.model.BannerModel.BannerBean>) object, fieldId);
            case 1 :
                return onChangeDragInclude((com.zenraren.employee.databinding.HomeDragViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeBuoy(android.databinding.ObservableArrayList<com.zenraren.employee.model.BannerModel.BannerBean> ViewModelHomeBuoy, int fieldId) {
        // Only fieldId 0 sets the bit. Any other field id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDragInclude(com.zenraren.employee.databinding.HomeDragViewLayoutBinding DragInclude, int fieldId) {
        // Only fieldId 0 from the include marks bit 0x2. That bit alone passes none of the masks
        // in executeBindings, which only call executeBindingsOn.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.zenraren.employee.model.BannerModel.BannerBean> viewModelHomeBuoy = null;
        int viewModelHomeBuoySize = 0;
        com.zenraren.employee.viewmodel.HomeViewModel viewModel = mViewModel;
        boolean viewModelHomeBuoySizeInt0 = false;
        int viewModelHomeBuoySizeInt0ViewVISIBLEViewGONE = 0;

        // 0xd = 0x1 | 0x4 | 0x8, meaning the list content changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.homeBuoy
                    viewModelHomeBuoy = viewModel.homeBuoy;
                }
                // Registers slot 0 on the current list, or on null when there is none, so that
                // later list changes reach onChangeViewModelHomeBuoy.
                updateRegistration(0, viewModelHomeBuoy);


                // A null view model or a null list leaves the size at 0, so the include becomes
                // GONE. A list of 3 gives 3 > 0 and VISIBLE.
                if (viewModelHomeBuoy != null) {
                    // read viewModel.homeBuoy.size()
                    viewModelHomeBuoySize = viewModelHomeBuoy.size();
                }


                // read viewModel.homeBuoy.size() > 0
                viewModelHomeBuoySizeInt0 = (viewModelHomeBuoySize) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelHomeBuoySizeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.homeBuoy.size() > 0 ? View.VISIBLE : View.GONE
                viewModelHomeBuoySizeInt0ViewVISIBLEViewGONE = ((viewModelHomeBuoySize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((0xdL & dirtyFlags) != 0) {

                // The visibility is set on the include's root view, not on a view field of this
                // binding.
                this.dragInclude.getRoot().setVisibility(viewModelHomeBuoySizeInt0ViewVISIBLEViewGONE);
        }
        // 0xc = 0x4 | 0x8, so only a new view model or an invalidate-all hands vm to the include.
        // A list change alone does not.
        if ((dirtyFlags & 0xcL) != 0) {

                this.dragInclude.setVm(viewModel);
        }
        // Runs the include's pending bindings after its vm has been set in this pass.
        executeBindingsOn(dragInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeBuoy
        flag 1 (0x2L): dragInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.homeBuoy.size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.homeBuoy.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
