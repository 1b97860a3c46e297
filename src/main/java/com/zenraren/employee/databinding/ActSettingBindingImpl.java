/*
 * Sends clicks on the settings screen's five rows to the SettingViewModel. The constructor creates
 * one OnClickListener per row, each carrying a source id from 1 to 5 and calling back into this
 * object. executeBindings attaches those listeners through ViewModelAdapter.onClick, but only on a
 * pass that follows invalidateAll (flag 0x2). On a click, _internalCallbackOnClick reads
 * mViewModel at that moment and dispatches on the source id. As a result, replacing the model
 * needs no reattachment, and a click before any model is set does nothing.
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

import com.allen.library.SuperTextView;
import com.zenraren.employee.generated.callback.OnClickListener;
import com.zenraren.employee.model.UpdateInfoModel;
import com.zenraren.employee.viewmodel.SettingViewModel;
import com.zenraren.employee.viewmodeladapter.ViewModelAdapter;

public class ActSettingBindingImpl extends ActSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is supplied, so mapBindings fills all six slots from the bound views it
        // finds in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: the root at 0 and the five rows at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to rows as follows: changeLanguage 1, clearRedis 2, update 3, privacy 4, login
        // 5. This does not follow the parameter order.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[3]
            );
        // Each bound row and the root have their tag cleared before setRootTag associates this
        // binding with the root view.
        this.changeLanguage.setTag(null);
        this.clearRedis.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacy.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This is called after every listener field is assigned, so the pass it schedules never
        // attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag that executeBindings tests, so this is the call that leads
                // to the listeners being attached.
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 is recognized; any other id returns false.
        if (9 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set here, and executeBindings ignores it. A new model is still used
            // because each click reads mViewModel when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so field changes always
        // report false.
        switch (localFieldId) {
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
        SettingViewModel viewModel = mViewModel;
        // Only the 0x2 flag from invalidateAll attaches the listeners. A pass caused only by
        // setViewModel just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewModelAdapter.onClick(this.changeLanguage, mCallback1);
            ViewModelAdapter.onClick(this.clearRedis, mCallback2);
            ViewModelAdapter.onClick(this.login, mCallback5);
            ViewModelAdapter.onClick(this.privacy, mCallback4);
            ViewModelAdapter.onClick(this.update, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel_;



        // mViewModel is read once into a local before the switch, so each case works on the same
        // reference even if setViewModel runs in the meantime.
        switch(sourceId) {
            // The login row opens the logout dialog, but only when a model is set.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showLoginOutDialog();
                }
                break;
            }
            // The update row needs both the view model and its updateInfoModel field to be
            // non-null before it opens the dialog.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel
                viewModel_ = null;
                if (viewModelJavaLangObjectNull) {



                    // viewModel.updateInfoModel != null
                    boolean viewModelUpdateInfoModelJavaLangObjectNull = false;
                    // viewModel.updateInfoModel
                    ObservableField<UpdateInfoModel> viewModelUpdateInfoModel = null;

                    viewModel_ = viewModel;

                    viewModelUpdateInfoModelJavaLangObjectNull = (viewModel_.updateInfoModel) != (null);
                    if (viewModelUpdateInfoModelJavaLangObjectNull) {


                        viewModelUpdateInfoModel = viewModel.updateInfoModel;

                        // The field's current value is passed on unchecked, so showUpdateDialog
                        // can receive null when the ObservableField is empty.
                        viewModel.showUpdateDialog(viewModelUpdateInfoModel.get());
                    }
                }
                break;
            }
            // The privacy row calls intentPricacy when a model is set.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.intentPricacy();
                }
                break;
            }
            // The change-language row calls changeLanguage when a model is set.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeLanguage();
                }
                break;
            }
            // The clearRedis row calls clearCache when a model is set.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearCache();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
