/*
 * Shows a simple result dialog whose title, optional message and optional button come from
 * ConfirmBuilder. create() binds the builder to a new dialog, and bindBuilder keeps it as
 * confirmBuilder. convertView and onEvent then read its fields, so the builder must be bound
 * before the view is built. Tapping the button dismisses the dialog and then calls the builder's
 * View.OnClickListener if one was set.
 */
package com.zenraren.employee.ui.dialog;

import android.content.Context;
import android.view.View;

import com.zenraren.employee.R;
import com.jalmetor.common.view.dialog.BasisDialog;
import com.jalmetor.common.view.dialog.ViewHolder;

public class SuccessDialog extends BasisDialog {
    private ConfirmBuilder confirmBuilder;

    public SuccessDialog(Context context) {
        super(context);
    }

    @Override
    public void bindBuilder(BasisBuilder basisBuilder) {
        super.bindBuilder(basisBuilder);
        // The cast requires a ConfirmBuilder; any other builder type throws a ClassCastException
        // here.
        confirmBuilder = (ConfirmBuilder) basisBuilder;
    }

    @Override
    public void convertView(ViewHolder viewHolder, BasisDialog basisDialog) {
        // Visibility follows isShowMessage alone. A null message keeps whatever text the layout
        // has, and a message set while isShowMessage is false stays hidden.
        viewHolder.setVisible(R.id.message, confirmBuilder.isShowMessage);
        if (confirmBuilder.message != null) {
            viewHolder.setText(R.id.message, confirmBuilder.message);
        }
        // The title is always written, so the builder's preset title shows unless setTitle was
        // called.
        viewHolder.setText(R.id.tittle, confirmBuilder.title);
        // The button is hidden unless isShowButton(true) was set, so the click handler can only
        // fire in that case.
        viewHolder.setVisible(R.id.gotologin, confirmBuilder.isShowButton);
    }

    @Override
    public void onEvent(ViewHolder viewHolder, BasisDialog basisDialog) {
        viewHolder.setOnClickListener(R.id.gotologin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                dismiss();
                if (confirmBuilder.onClickListener != null) {
                    confirmBuilder.onClickListener.onClick(view);
                }

            }
        });

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_success;
    }

    public interface OnClickListener {
        void onClick(View view,BasisDialog basisDialog);
    }
    public static class ConfirmBuilder extends BasisBuilder<ConfirmBuilder>{
        /**
         * Defaults: the preset title, with the message and the button both hidden.
         */
        private String title="提示";
        private String message;
        private boolean isShowMessage=false;
        private boolean isShowButton=false;

        private View.OnClickListener onClickListener;

        public ConfirmBuilder(Context mContext) {
            super(mContext);
        }

        @Override
        public SuccessDialog create() {
            SuccessDialog dialog = new SuccessDialog(mContext);
            dialog.bindBuilder(this);
            return dialog;
        }

        public ConfirmBuilder setTitle(String title) {
            this.title = title;
            return backBuilder();
        }

        public ConfirmBuilder setMessage(String message) {
            this.message = message;
            return backBuilder();
        }

        public ConfirmBuilder isShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return backBuilder();
        }
        public ConfirmBuilder isShowButton(boolean isShowButton) {
            this.isShowButton = isShowButton;
            return backBuilder();
        }

        public ConfirmBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return backBuilder();
        }

    }
}
