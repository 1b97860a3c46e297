/*
 * Concrete binding for the personal-info screen. It maps the inflated views by index, pushes user
 * model fields into the rows through ViewModelAdapter, and routes clicks on the head image, qq and
 * wechat rows back to the view model. All state lives in the mDirtyFlags bit mask:
 * setUserViewModel and the observable callbacks set bits, requestRebind schedules executeBindings,
 * and that pass snapshots and clears the mask under the lock and then updates only the views whose
 * bits are set. Observers are re-registered each pass, so replacing the user field or its model
 * keeps change tracking current.
 */
package com.zenraren.employee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class ActPersonalBindingImpl extends ActPersonalBinding implements com.zenraren.employee.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included bindings and no extra id-only views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root scroll container at index 0 of the bindings array. It is held only so its tag can
     * be cleared.
     */
    @NonNull
    private final com.zenraren.employee.view.OverScrollView mboundView0;
    // click listeners for head image (1), qq (2) and wechat (3)
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;

    public ActPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 16 slots: index 0 is the root and 1 to 15 are the
        // rows. The private constructor then casts these slots in the order the superclass
        // expects, for example headImage from bindings[1] and realName from bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the UserModel and slot 1 for the
        // user ObservableField. updateRegistration and onFieldChange both use these slot numbers.
        super(bindingComponent, root, 2
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[11]
            , (com.allen.library.SuperTextView) bindings[13]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[12]
            , (com.allen.library.SuperTextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[14]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[8]
            , (com.allen.library.SuperTextView) bindings[15]
            );
        // Clears the binding tags that inflation left on each view. setRootTag then marks the root
        // as owned by this binding.
        this.company.setTag(null);
        this.department.setTag(null);
        this.education.setTag(null);
        this.email.setTag(null);
        this.gender.setTag(null);
        this.headImage.setTag(null);
        this.idcard.setTag(null);
        this.level.setTag(null);
        this.mboundView0 = (com.zenraren.employee.view.OverScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.officePhone.setTag(null);
        this.phone.setTag(null);
        this.position.setTag(null);
        this.qq.setTag(null);
        this.realName.setTag(null);
        this.userCode.setTag(null);
        this.wechat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zenraren.employee.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id that _internalCallbackOnClick switches on, and
        // executeBindings attaches them to the matching rows.
        mCallback11 = new com.zenraren.employee.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.zenraren.employee.generated.callback.OnClickListener(this, 2);
        // Starts the first rebind so that every row is filled once.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40. Every branch mask in executeBindings (0x47, 0x4f, 0x57, 0x67) includes
     * it, so one invalidate refreshes all rows and also reinstalls the click listeners, which only
     * this bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 6, so the caller can tell that this binding has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userViewModel
        if (6 == variableId) {
            setUserViewModel((com.zenraren.employee.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x4, so the later pass reads the new value.
     * notifyPropertyChanged(6) informs property listeners, and the views update on the scheduled
     * rebind, not inside this call.
     */
    @Override
    public void setUserViewModel(@Nullable com.zenraren.employee.viewmodel.UserInfoViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. Slot 0 is the UserModel and slot 1 is the user
     * field, matching the updateRegistration calls. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUserGet((com.zenraren.employee.model.UserModel) object, fieldId);
            case 1 :
                return onChangeUserViewModelUser((android.databinding.ObservableField<com.zenraren.employee.model.UserModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a UserModel property id to a dirty bit: 0 (the whole object) to 0x1, photoUrl to 0x8,
     * qq to 0x10 and wx to 0x20. Any other id returns false and causes no refresh. Example: a wx
     * change sets 0x20, which misses 0x47 but hits 0x67, so only the wechat row is rewritten.
     */
    private boolean onChangeUserViewModelUserGet(com.zenraren.employee.model.UserModel UserViewModelUserGet, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // photoUrl
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // qq
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // wx
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the held value, sets bit 0x2. Because 0x2 is inside 0x47, a new
     * UserModel refreshes every row.
     */
    private boolean onChangeUserViewModelUser(android.databinding.ObservableField<com.zenraren.employee.model.UserModel> UserViewModelUser, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userWx = null;
        java.lang.String userPhotoUrl = null;
        java.lang.String userEmail = null;
        java.lang.String userOfficephone = null;
        java.lang.String userPostName = null;
        java.util.List<com.zenraren.employee.model.DeptVosModel> userDeptVOS = null;
        java.lang.String userSex = null;
        com.zenraren.employee.viewmodel.UserInfoViewModel userViewModel = mUserViewModel;
        java.lang.String userMobile = null;
        java.lang.String userEmpName = null;
        java.lang.String userIdNo = null;
        java.lang.String userOrgName = null;
        com.zenraren.employee.model.UserModel userViewModelUserGet = null;
        java.lang.String userQq = null;
        java.lang.String userSalaryGrade = null;
        android.databinding.ObservableField<com.zenraren.employee.model.UserModel> userViewModelUser = null;
        java.lang.String userEmpNo = null;
        java.lang.String userDegree = null;

        // 0x7f covers all seven bits, so any dirty bit causes the model chain to be read again.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (userViewModel != null) {
                    // read userViewModel.user
                    userViewModelUser = userViewModel.user;
                }
                // Registration happens even when the value is null, which removes the observer
                // from a previous user field after the view model changes.
                updateRegistration(1, userViewModelUser);


                if (userViewModelUser != null) {
                    // read userViewModel.user.get()
                    userViewModelUserGet = userViewModelUser.get();
                }
                // Same for the UserModel. When it is null every local value stays null, and the
                // rows receive null text.
                updateRegistration(0, userViewModelUserGet);


                // Example: with only 0x10 set (qq changed), the 0x47, 0x67 and 0x4f tests fail, so
                // only getQq is read and only the qq row is written below.
                if ((dirtyFlags & 0x47L) != 0) {

                        if (userViewModelUserGet != null) {
                            userSalaryGrade = userViewModelUserGet.getSalaryGrade();
                            userMobile = userViewModelUserGet.getMobile();
                            userDegree = userViewModelUserGet.getDegree();
                            userEmail = userViewModelUserGet.getEmail();
                            userSex = userViewModelUserGet.getSex();
                            userEmpNo = userViewModelUserGet.getEmpNo();
                            userOrgName = userViewModelUserGet.getOrgName();
                            userIdNo = userViewModelUserGet.getIdNo();
                            userPostName = userViewModelUserGet.getPostName();
                            userEmpName = userViewModelUserGet.getEmpName();
                            userDeptVOS = userViewModelUserGet.getDeptVOS();
                            userOfficephone = userViewModelUserGet.getOfficephone();
                        }
                }
                if ((dirtyFlags & 0x57L) != 0) {

                        if (userViewModelUserGet != null) {
                            // read userViewModel.user.get().qq
                            userQq = userViewModelUserGet.getQq();
                        }
                }
                if ((dirtyFlags & 0x67L) != 0) {

                        if (userViewModelUserGet != null) {
                            // read userViewModel.user.get().wx
                            userWx = userViewModelUserGet.getWx();
                        }
                }
                if ((dirtyFlags & 0x4fL) != 0) {

                        if (userViewModelUserGet != null) {
                            // read userViewModel.user.get().photoUrl
                            userPhotoUrl = userViewModelUserGet.getPhotoUrl();
                        }
                }
        }
        // The same masks as the read section, so each view gets only the value that was just read
        // for it.
        if ((dirtyFlags & 0x47L) != 0) {

            ViewModelAdapter.setName(this.company, userOrgName);
            ViewModelAdapter.setDepart(this.department, userDeptVOS);
            ViewModelAdapter.setName(this.education, userDegree);
            ViewModelAdapter.setName(this.email, userEmail);
            ViewModelAdapter.setGender(this.gender, userSex);
            ViewModelAdapter.setName(this.idcard, userIdNo);
            ViewModelAdapter.setName(this.level, userSalaryGrade);
            ViewModelAdapter.setName(this.officePhone, userOfficephone);
            ViewModelAdapter.setName(this.phone, userMobile);
            ViewModelAdapter.setName(this.position, userPostName);
            ViewModelAdapter.setName(this.realName, userEmpName);
            ViewModelAdapter.setName(this.userCode, userEmpNo);
        }
        // Only invalidateAll sets 0x40, so the listeners are attached on a full invalidation and
        // not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewModelAdapter.onClick(this.headImage, this.mCallback11);
            ViewModelAdapter.onClick(this.qq, this.mCallback12);
            ViewModelAdapter.onClick(this.wechat, this.mCallback13);
        }
        // headImage is the one row that receives both a click listener and a loaded image URL.
        if ((dirtyFlags & 0x4fL) != 0) {

            ViewModelAdapter.loadHeaderImage(this.headImage, userPhotoUrl);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            ViewModelAdapter.setName(this.qq, userQq);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            ViewModelAdapter.setName(this.wechat, userWx);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenraren.employee.viewmodel.UserInfoViewModel viewModel = mUserViewModel;
        // viewModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = false;

        // Dispatches on the listener's source id: 1 calls choosePicture, 2 calls setQq and 3 calls
        // setWeiXin. When no view model is bound, the click does nothing.
        switch(sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = (viewModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull) {



                    viewModel.choosePicture();
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = (viewModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull) {



                    viewModel.setWeiXin();
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull = (viewModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelJavaLangObjectNull) {



                    viewModel.setQq();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
