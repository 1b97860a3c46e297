/*
 * Keeps the verify-login form and a VerifyLoginViewModel in step both ways. setViewModel,
 * invalidateAll and changes of the userCode, verifyCode and isFinish observables each set a dirty
 * bit and request a rebind; executeBindings then re-reads only the values whose bits are set,
 * moves its registrations to the current observables and writes the two texts and the send view's
 * enabled state. Two TextWatchers copy each edit back into the matching observable, and clicks on
 * the send view and login button reach _internalCallbackOnClick, which calls sendVerify or login
 * on the current model.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.viewmodel.VerifyLoginViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class ActVerifyLoginBindingImpl extends ActVerifyLoginBinding implements com.zenraren.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id'd view also carries an expression, so all four are reached by their binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 and goes on tvSendVerify; this one carries 2 and goes on
     * login, matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // two-way text of etUserCode -> viewModel.userCode
    private final TextWatcher etUserCodeandroidTextAttrChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The model is read at each edit, so a model set later still receives text; with no
            // model or a null userCode the edit stays in the view only.
            VerifyLoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.userCode != null) {
                viewModel.userCode.set(s.toString());
            }
        }
    };
    // two-way text of etVerifyCode -> viewModel.verifyCode
    private final TextWatcher etVerifyCodeandroidTextAttrChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the userCode watcher, for verifyCode.
            VerifyLoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.verifyCode != null) {
                viewModel.verifyCode.set(s.toString());
            }
        }
    };

    public ActVerifyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActVerifyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable registered in executeBindings: 0 userCode, 1
        // verifyCode, 2 isFinish. Slots are passed as 1, 2, 4, 3 to match the parent's parameters.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.allen.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.etUserCode.setTag(null);
        this.etVerifyCode.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendVerify.setTag(null);
        setRootTag(root);
        // The watchers also fire when executeBindings pushes text in, writing the same string back
        // and marking the field dirty again; TextViewBindingAdapter.setText leaves the view alone
        // when the content is unchanged, which ends the round trip.
        this.etUserCode.addTextChangedListener(etUserCodeandroidTextAttrChanged);
        this.etVerifyCode.addTextChangedListener(etVerifyCodeandroidTextAttrChanged);
        mCallback1 = new com.zenraren.employee.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenraren.employee.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit: every mask in executeBindings includes it, so it
                // refreshes all three values, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x10L;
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
        // Only variable id 9 is taken; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((VerifyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is the model bit. From no pending bits, setting a model gives 0x8; 0x8 & 0x19,
            // 0x1a and 0x1c are each nonzero, so all three values are re-read from the new model,
            // while 0x8 & 0x10 is zero, so the click listeners stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFinish((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserCode(ObservableField<String> ViewModelUserCode, int fieldId) {
        // Only fieldId 0 sets the userCode bit 0x1 and returns true, which leads to a rebind; any
        // other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(ObservableField<String> ViewModelVerifyCode, int fieldId) {
        // Same rule for verifyCode, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFinish(ObservableBoolean ViewModelIsFinish, int fieldId) {
        // Same rule for isFinish, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and zeroing the flags under the lock means bits set during this pass wait for
            // the next one instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUserCode = null;
        String viewModelUserCodeGet = null;
        ObservableField<String> viewModelVerifyCode = null;
        String viewModelVerifyCodeGet = null;
        ObservableBoolean viewModelIsFinish = null;
        boolean viewModelIsFinishGet = false;
        VerifyLoginViewModel viewModel = mViewModel;

        // 0x1f is any bit. Inside, each value is re-read when its own bit, the model bit 0x8 or
        // the invalidate bit 0x10 is set: for userCode 0x1|0x8|0x10 = 0x19.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userCode
                        viewModelUserCode = viewModel.userCode;
                    }
                    // updateRegistration points slot 0's listener at the current observable, or
                    // drops it when the model or field is null; the text then stays null and the
                    // EditText is emptied.
                    updateRegistration(0, viewModelUserCode);
                    if (viewModelUserCode != null) {
                        viewModelUserCodeGet = viewModelUserCode.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(1, viewModelVerifyCode);
                    if (viewModelVerifyCode != null) {
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFinish
                        viewModelIsFinish = viewModel.isFinish;
                    }
                    updateRegistration(2, viewModelIsFinish);
                    if (viewModelIsFinish != null) {
                        // With no model or a null isFinish the value stays false, which disables
                        // tvSendVerify.
                        viewModelIsFinishGet = viewModelIsFinish.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Each view is written only when its mask matched; the others keep what they show.
            TextViewBindingAdapter.setText(this.etUserCode, viewModelUserCodeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvSendVerify.setEnabled(viewModelIsFinishGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listeners do not depend on the model, so they are set only on a full
            // invalidate.
            ViewModelAdapter.onClick(this.tvSendVerify, mCallback1);
            ViewModelAdapter.onClick(this.login, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time; with none set, either click does nothing.
        VerifyLoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendVerify();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userCode
        flag 1 (0x2L): viewModel.verifyCode
        flag 2 (0x4L): viewModel.isFinish
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
