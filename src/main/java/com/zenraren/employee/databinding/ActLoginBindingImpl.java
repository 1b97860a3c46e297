/*
 * Binds a LoginViewModel to the login screen in both directions: viewModel.username is shown in
 * the employee-number field and edits flow back through a text watcher. viewModel.isClick sets the
 * login button's state, and clicks on the button and two text views call login, toForgotPwd and
 * haveQuestion. Each change sets a bit in mDirtyFlags, and executeBindings takes the bits, rereads
 * only the fields whose masks match, keeps listeners on them in local slots 0 and 1, and writes to
 * the views.
 */
package com.zenraren.employee.databinding;

import android.databinding.DataBindingComponent;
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
import android.widget.TextView;

import com.zenraren.employee.R;
import com.zenraren.employee.viewmodel.LoginViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class ActLoginBindingImpl extends ActLoginBinding implements com.zenraren.employee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the tagged views with expressions; the logo and the password field
        // are reached by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.login_pwd, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // two-way text of etUserCode: every edit is written back to viewModel.username
    private final TextWatcher etUserCodeandroidTextAttrChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String callbackArg_0 = s.toString();
            LoginViewModel viewModel = mViewModel;
            // Without a model, or with a null username field, the typed text is not stored
            // anywhere.
            if (viewModel != null && viewModel.username != null) {
                viewModel.username.set(callbackArg_0);
            }
        }
    };

    public ActLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, employee-number field 1, login button 2, the two clickable text
        // views 3 and 4, logo 5 and password field 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes username, slot 1 observes isClick.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.zenraren.employee.view.InputChangeView) bindings[6]
            );
        this.etUserCode.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag marks the root so this binding can be found again from the view.
        setRootTag(root);
        // The watcher goes on before the screen adds its own, so the screen reads the new username.
        this.etUserCode.addTextChangedListener(etUserCodeandroidTextAttrChanged);
        // Source ids 1 to 3 select the branch in _internalCallbackOnClick; executeBindings
        // attaches them to the button and the two text views.
        mCallback1 = new com.zenraren.employee.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenraren.employee.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenraren.employee.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is the full pass: it lies inside both the 0xd and 0xe masks, so both
                // fields are read, and it alone attaches the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new model has both fields reread and re-registered
            // while the listeners stay, since they read mViewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings.
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClick((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // fieldId 0 is a change to the whole field value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClick(ObservableField<Boolean> ViewModelIsClick, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a change during the pass sets fresh
            // bits and leads to another pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUsername = null;
        String viewModelUsernameGet = null;
        ObservableField<Boolean> viewModelIsClick = null;
        Boolean viewModelIsClickGet = null;
        LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: a username change, a new model or the full pass; an
            // isClick-only change, 0x2, skips this block and leaves the text alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Registering null drops the listener on a previous model's field; the new
                    // field's set calls then reach onFieldChange.
                    updateRegistration(0, viewModelUsername);
                    if (viewModelUsername != null) {
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8: an isClick change, a new model or the full pass.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isClick
                        viewModelIsClick = viewModel.isClick;
                    }
                    updateRegistration(1, viewModelIsClick);
                    if (viewModelIsClick != null) {
                        viewModelIsClickGet = viewModelIsClick.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // setText leaves the field alone when the text is unchanged, so the watcher writing
            // the same text back to username does not set the field again while typing.
            TextViewBindingAdapter.setText(this.etUserCode, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null model or an unset isClick into false.
            ViewModelAdapter.setButtonState(this.login, ViewDataBinding.safeUnbox(viewModelIsClickGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewModelAdapter.onClick(this.login, mCallback1);
            ViewModelAdapter.onClick(this.mboundView3, mCallback2);
            ViewModelAdapter.onClick(this.mboundView4, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LoginViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every case does nothing while no model is set.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toForgotPwd();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.haveQuestion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.isClick
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
