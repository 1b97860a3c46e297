/*
 * A dialog fragment for switching the server base address. It opens prefilled with
 * ApiConstant.base_url, and four shortcut buttons copy a preset from ips into the field. Save
 * applies non-empty text to ApiConstant.base_url, the MMKV "ip" key and EasyHttp's base URL, then
 * closes. Instances come from Builder.build, which passes the builder to newInstance.
 */
package com.zenraren.employee.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.databinding.DialogChangeIpLayoutBinding;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ScreenUtils;
import com.zhouyou.http.EasyHttp;

public class ChangeIpDialog extends BaseDialogFragment<DialogChangeIpLayoutBinding> {
    public static class Builder extends BaseBuilder<Builder> {
        @Override
        public BaseDialogFragment build() {
            return ChangeIpDialog.newInstance(this);
        }
    }

    /**
     * Stores the builder on a fresh fragment through setBuilder, and BaseDialogFragment reads its
     * settings from there.
     */
    public static ChangeIpDialog newInstance(Builder builder) {
        ChangeIpDialog fragment = new ChangeIpDialog();
        fragment.setBuilder(builder);
        return fragment;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        binding.edit.setText(ApiConstant.base_url);
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // Integer arithmetic sets the container to three quarters of the screen height, e.g. 1920
        // px gives 1920*3/4 = 1440 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 3 / 4);
        binding.llContanier.setLayoutParams(layoutParams);
        binding.tvLt.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The buttons map to presets in order: tvLt to index 0, tvCs to 1, tvYf to 2, tvZs
                // to 3.
                binding.edit.setText(ips[0]);
            }
        });
        binding.tvCs.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.edit.setText(ips[1]);
            }
        });
        binding.tvYf.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.edit.setText(ips[2]);
            }
        });
        binding.tvZs.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.edit.setText(ips[3]);
            }
        });
        binding.save.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Empty text is ignored and the dialog stays open. Any other text is taken as is.
                if (!TextUtils.isEmpty(binding.edit.getText().toString())) {
                    ApiConstant.base_url = binding.edit.getText().toString();
                    // Persisting under "ip" keeps the choice in MMKV, and setBaseUrl makes later
                    // EasyHttp requests use it.
                    MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("ip", ApiConstant.base_url);
                    EasyHttp.getInstance().setBaseUrl(ApiConstant.base_url);
                    // Allows the dismissal even if the host has already saved its state.
                    dismissAllowingStateLoss();
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_change_ip_layout;
    }

    /**
     * Order must match the four shortcut buttons above.
     */
    private String[] ips = new String[]{
            "http://192.168.173.39/",
            "http://192.168.173.129/",
            "http://192.168.173.116/",
            "http://employee-app.example/"
    };
}
