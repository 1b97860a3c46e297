/*
 * Binds a ForgetPwdViewModel to the forgot-password screen: the login button's state follows
 * viewModel.isClick, and a click on it calls toVerify on the current model. Changes set bits in
 * mDirtyFlags under a lock and requestRebind schedules a pass. executeBindings then takes and
 * clears the bits, rereads isClick, keeps a listener on it through local field slot 0 and pushes
 * the value to the button.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.ForgetPwdViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class ActForgotPwdBindingImpl extends ActForgotPwdBinding implements com.zenraren.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the input field is looked up by id; the button in slot 1 is found by its binding
        // tag, which the constructor clears.
        sViewsWithIds.put(R.id.et_user_code, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActForgotPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActForgotPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed isClick field.
        super(bindingComponent, root, 1
            , (com.zenraren.employee.view.InputChangeView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            );
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Click id 1 is the only source, so _internalCallbackOnClick needs no switch on it.
        mCallback1 = new com.zenraren.employee.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full pass; it falls inside the 0x7 mask, so isClick is read, and it
                // alone attaches the click listener.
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
        if (9 == variableId) {
            setViewModel((ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model only needs isClick reread; the click listener stays, because it reads
            // mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClick((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClick(ObservableField<Boolean> ViewModelIsClick, int fieldId) {
        // fieldId 0 is a change to the whole field value; the flag it sets makes the next pass
        // reread isClick.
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
            // The flags are taken and cleared under the lock, so a change during the pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelIsClick = null;
        Boolean viewModelIsClickGet = null;
        ForgetPwdViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClick
                    viewModelIsClick = viewModel.isClick;
                }
                // Registering null drops the listener on a previous model's field; registering the
                // new field makes its set calls reach onFieldChange.
                updateRegistration(0, viewModelIsClick);
                if (viewModelIsClick != null) {
                    viewModelIsClickGet = viewModelIsClick.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null model or an unset isClick into false.
            ViewModelAdapter.setButtonState(this.login, ViewDataBinding.safeUnbox(viewModelIsClickGet));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewModelAdapter.onClick(this.login, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ForgetPwdViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks while no model is set do nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.toVerify();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isClick
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
