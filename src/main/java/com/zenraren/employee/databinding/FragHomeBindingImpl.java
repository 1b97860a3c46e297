/*
 * Connects the frag_home layout to HomeViewModel. setViewModel and the change callbacks set bits
 * in mDirtyFlags0 and request a rebind, and executeBindings turns those bits into view updates.
 * Each pass that sees the view model or its list as changed reads viewModel.homeBuoy, observes it
 * as local field 0, and hides the drag include while the list is null or empty. It then hands the
 * view model to the include's setVm. The include is observed as local field 1 and shares
 * invalidation, pending-binding checks and the lifecycle owner with this binding.
 */
package com.zenraren.employee.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenraren.banner.MZBannerView;
import com.zenraren.employee.R;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.view.CustomLinearLayout;
import com.zenraren.employee.view.HomeClassicsHeaderLottieView;
import com.zenraren.employee.view.HomeMessageItemView;
import com.zenraren.employee.view.UiIndicator;
import com.zenraren.employee.viewmodel.HomeViewModel;

public class FragHomeBindingImpl extends FragHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 slots: slot 0 is the root RelativeLayout, slot 1 is the included drag
        // binding hung directly off the root, and slots 2 to 14 are the views with ids below.
        // mapBindings receives the same count of 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
                , new String[]{"home_drag_view_layout"}
                , new int[]{1}
                , new int[]{R.layout.home_drag_view_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.ll_top1, 4);
        sViewsWithIds.put(R.id.classics_header, 5);
        sViewsWithIds.put(R.id.home_message_item_view, 6);
        sViewsWithIds.put(R.id.ll_data_center, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.recycler_view_app, 11);
        sViewsWithIds.put(R.id.rl_info, 12);
        sViewsWithIds.put(R.id.tv_des, 13);
        sViewsWithIds.put(R.id.iv_head, 14);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // 0x1 = viewModel.homeBuoy, 0x2 = dragInclude, 0x4 = viewModel
    private long mDirtyFlags0 = 0xffffffffffffffffL;

    public FragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is viewModel.homeBuoy and field 1 is dragInclude,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MZBannerView) bindings[9]
                , (ImageView) bindings[3]
                , (HomeClassicsHeaderLottieView) bindings[5]
                , (HomeDragViewLayoutBinding) bindings[1]
                , (HomeMessageItemView) bindings[6]
                , (UiIndicator) bindings[10]
                , (ImageView) bindings[14]
                , (CustomLinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; it falls inside both masks that executeBindings uses,
            // 0xd and 0xc, so a full pass updates visibility and also calls setVm.
            mDirtyFlags0 = 0x8L;
        }
        dragInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags0 != 0) {
                return true;
            }
        }
        if (dragInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the view model, and setViewModel raises property change 9 for the same
        // id; any other id returns false.
        if (9 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass reread homeBuoy and call setVm; notifyPropertyChanged
            // informs this binding's listeners, and requestRebind schedules executeBindings.
            mDirtyFlags0 |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dragInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because the only updateRegistration call for id 0
                // registers viewModel.homeBuoy, which is an
                // ObservableArrayList<BannerModel.BannerBean>.
                return onChangeVmHomeBuoy((ObservableArrayList<BannerModel.BannerBean>) object, fieldId);
            case 1:
                return onChangeDragInclude((HomeDragViewLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmHomeBuoy(ObservableArrayList<BannerModel.BannerBean> VmHomeBuoy, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1, which triggers the homeBuoy reread and the visibility update
            // but not setVm; other ids mark nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags0 |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDragInclude(HomeDragViewLayoutBinding DragInclude, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x2, which neither mask in executeBindings contains, so the pass only runs
            // the include's own bindings.
            case 0: {
                synchronized (this) {
                    mDirtyFlags0 |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags0;
        // The flags are copied and reset under the lock, so bits set during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags0 = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
        ObservableArrayList<BannerModel.BannerBean> vmHomeBuoy = null;
        HomeViewModel viewModel = mViewModel;
        int dragIncludeVisibility = 0;

        // 0xd covers homeBuoy (0x1), viewModel (0x4) and invalidate-all (0x8). For example, after
        // only a list change the flags are 0x1: 0x1 & 0xd is nonzero, so the list is reread and
        // visibility recalculated, while 0x1 & 0xc is zero, so setVm is skipped.
        if ((dirtyFlags0 & 0xdL) != 0) {
            if (viewModel != null) {
                vmHomeBuoy = viewModel.homeBuoy;
            }
            // Registering the current list, which may be null, moves observation onto it, so
            // changes to a list that has been replaced no longer reach onFieldChange.
            updateRegistration(0, vmHomeBuoy);

            // the drag layout is only shown while there are buoy entries
            boolean hasHomeBuoy = (vmHomeBuoy != null ? vmHomeBuoy.size() : 0) > 0;
            if ((dirtyFlags0 & 0xdL) != 0) {
                dirtyFlags0 |= hasHomeBuoy ? 0x20L : 0x10L;
            }
            if (!hasHomeBuoy) {
                // dragIncludeVisibility starts at 0, which is View.VISIBLE. A list of size 3 keeps
                // the include visible, while size 0, a null list or no view model gives GONE.
                dragIncludeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags0 & 0xdL) != 0) {
            dragInclude.getRoot().setVisibility(dragIncludeVisibility);
        }
        if ((dirtyFlags0 & 0xcL) != 0) {
            // Runs after a new view model or a full invalidate; when no view model is set, null is
            // passed through.
            dragInclude.setVm(viewModel);
        }
        executeBindingsOn(dragInclude);
    }
}
