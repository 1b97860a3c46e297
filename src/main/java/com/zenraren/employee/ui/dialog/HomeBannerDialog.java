/*
 * Shows a banner image loaded from a URL, with a close button. The builder given to newInstance is
 * read back in initView. A tap on the image dismisses the dialog and then notifies the optional
 * listener with the view and this dialog, while the close button only dismisses.
 */
package com.zenraren.employee.ui.dialog;

import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.DialogHomeBannerLayoutBinding;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.interf.SingleDialogClickListener;
import com.jalmetor.common.utils.GlideUtils;

public class HomeBannerDialog extends BaseDialogFragment<DialogHomeBannerLayoutBinding> {

    private Builder builder;

    public HomeBannerDialog() {

    }

    public static HomeBannerDialog newInstance(Builder builder) {
        HomeBannerDialog dialog = new HomeBannerDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        builder = (Builder) getBuilder();
        // Loading is handed to GlideUtils with this fragment as the first argument. The URL comes
        // straight from setPicUrl and is null if that was never called.
        GlideUtils.load(this, builder.picUrl, binding.ivBanner);

        binding.ivBanner.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
                if (builder.listener != null) {
                    builder.listener.onClick(v, HomeBannerDialog.this);
                }
            }
        });
        // Closing never calls the listener, so callers only hear about banner taps.
        binding.ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_home_banner_layout;
    }

    public static class Builder extends BaseBuilder<Builder> {

        private String picUrl;

        public Builder setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return backBuilder();
        }

        /**
         * Optional. When it is null, a banner tap still dismisses the dialog.
         */
        private SingleDialogClickListener listener;

        public Builder setSingleDialogClick(SingleDialogClickListener listener) {
            this.listener = listener;
            return backBuilder();
        }

        @Override
        public BaseDialogFragment build() {
            return HomeBannerDialog.newInstance(this);
        }
    }


}
