/*
 * Loading indicator dialog that only supplies its layout. LoadingBuilder has no settings, and its
 * build passes itself to newInstance, which attaches it with setBuilder.
 */
package com.zenraren.employee.ui.dialog;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.DialogLoadingViewBinding;
import com.jalmetor.common.dialog.BaseDialogFragment;

public class LoadingDialog extends BaseDialogFragment<DialogLoadingViewBinding> {

    public static LoadingDialog newInstance(LoadingBuilder builder) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_loading_view;
    }

    public static class LoadingBuilder extends BaseBuilder<LoadingBuilder> {
        @Override
        public LoadingDialog build() {
            return LoadingDialog.newInstance(this);
        }
    }
}
