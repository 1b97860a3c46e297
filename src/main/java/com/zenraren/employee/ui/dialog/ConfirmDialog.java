/*
 * Shows a confirm prompt with a title, an optional subtitle, an OK button and an optional cancel
 * button, all set through the nested Builder. Builder.build passes itself to newInstance, which
 * hands it to setBuilder. initView reads it back with getBuilder, applies each setting to the
 * bound views and wires both buttons. Each button dismisses the dialog first and then, if a
 * listener was given, reports the click with the clicked view and this dialog.
 */
package com.zenraren.employee.ui.dialog;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.DialogConfirmLayoutBinding;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.interf.DialogClickListener;

/**
 * 通用提示对话框
 */
public class ConfirmDialog extends BaseDialogFragment<DialogConfirmLayoutBinding> {

    /**
     * Builder cast from getBuilder in initView. It is null until initView runs, so the click
     * handlers read it only after the view exists.
     */
    private Builder builder;

    public ConfirmDialog() {

    }

    /**
     * Creates the dialog and attaches the builder whose fields initView later applies to the
     * views.
     */
    public static ConfirmDialog newInstance(Builder builder) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        builder = (Builder) getBuilder();
        // A null or empty subtitle is hidden with GONE, so it takes no space. Any other value
        // shows it.
        binding.subTitle.setVisibility(TextUtils.isEmpty(builder.subTitle) ? View.GONE : View.VISIBLE);
        binding.subTitle.setText(builder.subTitle);
        binding.title.setText(builder.title);
        // TextView.setTextSize reads these ints as sp. The defaults are 18 for the title and 15
        // for the subtitle.
        binding.title.setTextSize(builder.titleSize);
        binding.subTitle.setTextSize(builder.subTitleSize);
        // Only positive margins are applied. The default 0, or a negative value, keeps the
        // layout's own bottom margin. The cast requires the title's parent to be a LinearLayout.
        if (builder.titleMarginBottom > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.title.getLayoutParams();
            layoutParams.bottomMargin = builder.titleMarginBottom;
            binding.title.setLayoutParams(layoutParams);
        }
        if (builder.subTitleMarginBottom > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.subTitle.getLayoutParams();
            layoutParams.bottomMargin = builder.subTitleMarginBottom;
            binding.subTitle.setLayoutParams(layoutParams);
        }
        // Labels are replaced only by non-empty text, so a null or empty value keeps the label
        // defined in the layout.
        if (!TextUtils.isEmpty(builder.cancelText)) {
            binding.tvCancel.setText(builder.cancelText);
        }
        if (!TextUtils.isEmpty(builder.okText)) {
            binding.tvOk.setText(builder.okText);
        }

        // Cancel is visible by default. setCancelVisible(false) removes it with GONE, leaving only
        // OK.
        if (builder.isVisibleCancel) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        // okCorlor and cancelCorlor are color resource ids resolved through ContextCompat, not
        // ARGB values. The defaults are app_main_color and common_gray_99.
        binding.tvOk.setTextColor(ContextCompat.getColor(getContext(), builder.okCorlor));
        binding.tvCancel.setTextColor(ContextCompat.getColor(getContext(), builder.cancelCorlor));

        binding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog is dismissed before the callback, so the listener sees a dialog
                // already on its way out. dismissAllowingStateLoss avoids the exception a plain
                // dismiss throws once state has been saved.
                dismissAllowingStateLoss();
                if (builder.listener != null) {
                    builder.listener.onCancel(v, ConfirmDialog.this);
                }
            }
        });

        binding.tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
                if (builder.listener != null) {
                    builder.listener.onSubmit(v, ConfirmDialog.this);
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_confirm_layout;
    }

    /**
     * Fluent settings holder. Each setter stores one value and returns this builder, and nothing
     * is read until initView.
     */
    public static class Builder extends BaseBuilder<Builder> {
        private String okText;
        private String cancelText;
        private int okCorlor = R.color.app_main_color;
        private int cancelCorlor = R.color.common_gray_99;
        private boolean isVisibleCancel = true;

        private String subTitle;
        private String title;
        private int titleSize = 18;
        private int titleMarginBottom = 0;
        private int subTitleMarginBottom = 0;
        private int subTitleSize = 15;


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setSubTitle(String subtitle) {
            this.subTitle = subtitle;
            return this;
        }

        public Builder setSubTitleSize(int size) {
            this.subTitleSize = size;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String okText) {
            this.okText = okText;
            return this;
        }

        /**
         * Optional. When it is null, both buttons still dismiss the dialog but report nothing.
         */
        private DialogClickListener listener;

        public Builder setOnDialogClickListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelCorlor(int cancelCorlor) {
            this.cancelCorlor = cancelCorlor;
            return this;
        }

        public Builder setSubmitCorlor(int okCorlor) {
            this.okCorlor = okCorlor;
            return this;
        }

        public Builder setCancelVisible(boolean flag) {
            this.isVisibleCancel = flag;
            return this;
        }

        public Builder setTitleMarginBottom(int margin) {
            this.titleMarginBottom = margin;
            return this;
        }

        public Builder setSubTitleMarginBottom(int margin) {
            this.subTitleMarginBottom = margin;
            return this;
        }

        @Override
        public ConfirmDialog build() {
            return ConfirmDialog.newInstance(this);
        }
    }
}
