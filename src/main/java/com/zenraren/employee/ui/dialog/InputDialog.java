/*
 * Text-input prompt with a title, a hint and a line of prior information, driven by
 * ConfirmBuilder. ConfirmBuilder.create makes the dialog and calls bindBuilder, which keeps the
 * builder cast to ConfirmBuilder. convertView then fills the views from it and opens the keyboard,
 * and onEvent wires the close button. The entered text is read back with getUsername.
 */
package com.zenraren.employee.ui.dialog;

import android.content.Context;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.view.ClearEditText;
import com.jalmetor.common.utils.KeyBoardUtils;
import com.jalmetor.common.view.dialog.BasisDialog;
import com.jalmetor.common.view.dialog.ViewHolder;

/**
 * 输入弹框
 */
public class InputDialog extends BasisDialog {
    private ClearEditText ce;
    private ConfirmBuilder confirmBuilder;
    private View view;
    private Context mContext;

    public InputDialog(Context context) {

        super(context);
        this.mContext = context;
    }

    /**
     * Returns the edit field's current text. ce is assigned only in convertView, so this works
     * only after that has run.
     */
    public String getUsername() {

        return ce.getText().toString();
    }

    @Override
    public void bindBuilder(BasisBuilder builder) {
        super.bindBuilder(builder);
        // This must happen before convertView, which reads the hint, title and prior info from
        // confirmBuilder.
        confirmBuilder = (ConfirmBuilder) builder;
    }


    @Override
    public void convertView(ViewHolder holder, BasisDialog dialog) {

        holder.setText(R.id.tittle, confirmBuilder.textString);
        holder.setEditHint(R.id.username, confirmBuilder.hint);
        holder.setText(R.id.old_info, confirmBuilder.oldinfo);
        View view = holder.getView(R.id.username);
        // The cast requires the layout's username view to be a ClearEditText.
        ce = (ClearEditText) view;
        // 延迟弹出软键盘
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyBoard(view);
            }
        }, 300);
    }

    @Override
    public void onEvent(ViewHolder holder,final BasisDialog dialog) {
        holder.setOnClickListener(R.id.close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses. No entered text is passed anywhere.
                InputDialog.this.dismiss();
            }
        });

    }

    @Override
    public int intLayoutId() {

        return R.layout.dialog_input;
    }


    public static class ConfirmBuilder extends BasisBuilder<ConfirmBuilder> {
        private String hint;
        private String textString;
        private String oldinfo;


        public ConfirmBuilder(Context context) {
            super(context);

        }

        @Override
        public InputDialog create() {
            InputDialog dialog = new InputDialog(mContext);
            dialog.bindBuilder(this);
            return dialog;
        }

        /**
         * Each setter stores one string for convertView and returns the builder through
         * backBuilder for chaining.
         */
        public ConfirmBuilder setEditHint(String hint) {

            this.hint = hint;
            return backBuilder();
        }

        public ConfirmBuilder setTittle(String Text) {

            this.textString = Text;
            return backBuilder();
        }
        public ConfirmBuilder setOldInfo(String old) {

            this.oldinfo = old;
            return backBuilder();
        }
    }
}
