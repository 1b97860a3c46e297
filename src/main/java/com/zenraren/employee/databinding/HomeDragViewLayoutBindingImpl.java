/*
 * Binds the drag layout to a HomeViewModel. A call to setVm, or a change to the vm.homeBuoy list,
 * sets dirty bits and schedules executeBindings. That pass reads the list, picks the first
 * banner's picUrl and gives the list and the URL to ViewModelAdapter. The list is observed through
 * slot 0: each pass re-registers it, and its change callbacks come back through onFieldChange as
 * bit 0x1. The flag bits are listed at the bottom of the class.
 */
package com.zenraren.employee.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.viewmodel.HomeViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class HomeDragViewLayoutBindingImpl extends HomeDragViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close icon needs an id entry. The root drag view sits at slot 0, and the buoy
        // image is placed at slot 1 when the tree is mapped.
        sViewsWithIds.put(R.id.iv_drag_close, 2);
    }

    public HomeDragViewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeDragViewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, which executeBindings fills with vm.homeBuoy.
        super(bindingComponent, root, 1
            , (com.zenraren.employee.view.DragActionView) bindings[0]
            , (com.zenraren.employee.view.CustomImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the mapping tags on the two views that get values in executeBindings.
        this.dragView.setTag(null);
        this.homeBuoy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass evaluates everything even before
                // any vm is set.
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
        // 7 is the generated id of the "vm" variable
        if (7 == variableId) {
            setVm((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new vm. notifyPropertyChanged(7) tells this binding's listeners
            // about the change before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches what executeBindings registered in slot 0.
                return onChangeVmHomeBuoy((android.databinding.ObservableArrayList<com.zenraren.employee.model.BannerModel.BannerBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHomeBuoy(android.databinding.ObservableArrayList<com.zenraren.employee.model.BannerModel.BannerBean> VmHomeBuoy, int fieldId) {
        switch (fieldId) {
            // 0 is the id that stands for every property
            case 0: {
                synchronized(this) {
                        // Any change to the list sets 0x1 and returns true, so a rebind follows.
                        // Other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmHomeBuoySize = 0;
        boolean vmHomeBuoySizeInt0 = false;
        ObservableArrayList<BannerModel.BannerBean> vmHomeBuoy = null;
        HomeViewModel vm = mVm;
        BannerModel.BannerBean vmHomeBuoyGet0 = null;
        String vmHomeBuoyGet0PicUrl = null;
        boolean vmHomeBuoyIsNull = false;
        boolean vmHomeBuoyEmpty = false;
        String vmHomeBuoyEmptyPicUrl = null;

        // Any of the bits 0x1, 0x2 or 0x4 means the list or the vm may have changed, so the list
        // is read again. A null vm leaves vmHomeBuoy null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.homeBuoy
                    vmHomeBuoy = vm.homeBuoy;
                }
                // Points slot 0 at the current list, or at null. A list that has been replaced
                // stops being observed and the new one is watched instead.
                updateRegistration(0, vmHomeBuoy);

                // read vm.homeBuoy == null
                vmHomeBuoyIsNull = vmHomeBuoy == null;
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmHomeBuoyIsNull) {
                        // Bits 0x8 and above exist only in this local copy. They steer the later
                        // blocks of this pass and are never stored.
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (vmHomeBuoy != null) {
                    // read vm.homeBuoy.size()
                    vmHomeBuoySize = vmHomeBuoy.size();
                }
                // read vm.homeBuoy.size() == 0
                vmHomeBuoySizeInt0 = vmHomeBuoySize == 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.homeBuoy == null || vm.homeBuoy.size() == 0
                vmHomeBuoyEmpty = vmHomeBuoyIsNull ? true : vmHomeBuoySizeInt0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmHomeBuoyEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (vmHomeBuoy != null) {
                    // read vm.homeBuoy.get(0)
                    vmHomeBuoyGet0 = vmHomeBuoy.get(0);
                }

                if (vmHomeBuoyGet0 != null) {
                    // read vm.homeBuoy.get(0).picUrl
                    vmHomeBuoyGet0PicUrl = vmHomeBuoyGet0.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // With banners present, the first banner's picUrl is used. A null or empty list,
                // including the case of a null vm, sends an empty string instead.
                vmHomeBuoyEmptyPicUrl = vmHomeBuoyEmpty ? "" : vmHomeBuoyGet0PicUrl;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The click handler receives the list itself, which may be null.
                ViewModelAdapter.onDragViewClick(this.dragView, vmHomeBuoy);
                ViewModelAdapter.loadImageUrl(this.homeBuoy, vmHomeBuoyEmptyPicUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.homeBuoy
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.homeBuoy != null
        flag 4 (0x10L): vm.homeBuoy == null
        flag 5 (0x20L): vm.homeBuoy is not empty
        flag 6 (0x40L): vm.homeBuoy is null or empty
    flag mapping end*/
}
