/*
 * Shows a list of permissions built from permission strings, with optional title and button texts,
 * and reports button taps to a DialogClickListener. The Builder carries the strings and listener
 * into the fragment through setBuilder; initView reads them back, fills the RecyclerView through
 * PermissionAdapter and wires the two buttons. Neither button closes the dialog itself, so the
 * listener has to dismiss the fragment it receives.
 */
package com.jalmetor.common.dialog.permissdialog;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jalmetor.common.R;
import com.jalmetor.common.databinding.CommonPermissionDialogBinding;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.permission.PermissionAdapter;
import com.jalmetor.common.rationale.PermissionBean;
import com.jalmetor.common.rationale.PermissionImpl;

import java.util.List;

public class PermissionDialog extends BaseDialogFragment<CommonPermissionDialogBinding> {

    private List<PermissionBean> beanList;
    private PermissionAdapter mAdapter;
    /**
     * Cast copy of the base builder, taken in initView so the click handlers can read the
     * listener.
     */
    private Builder builder;

    public static PermissionDialog newInstance(Builder builder) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_permission_dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The cast holds because newInstance only accepts this Builder.
        builder = (Builder) getBuilder();
        // Both calls run before onStart, which resets them from the builder; its defaults are
        // false too, so the dialog stays non-cancelable unless the builder enables it.
        this.setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Null or empty texts keep the layout's own text.
        if (!TextUtils.isEmpty(builder.subTitleText)) {
            binding.title.setText(builder.subTitleText);
        }
        if (!TextUtils.isEmpty(builder.cancelText)) {
            binding.cancel.setText(builder.cancelText);
        }
        if (!TextUtils.isEmpty(builder.sureText)) {
            binding.sure.setText(builder.sureText);
        }
        // The adapter gets the converted beans, not the raw permission strings.
        beanList = PermissionImpl.transformList(getContext(), builder.permissionStrList);
        mAdapter = new PermissionAdapter(beanList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);

        //事件
        initEvent();
    }

    private void initEvent(){

        // 提交；
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the buttons do nothing.
                if (builder.listener != null) {
                    builder.listener.onSubmit(view, PermissionDialog.this);
                }
            }
        });

        //关闭
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (builder.listener != null) {
                    builder.listener.onCancel(view, PermissionDialog.this);
                }
            }
        });
    }

    /**
     * Passes itself as T so the inherited setters return Builder and chain with the setters below.
     */
    public static class Builder extends BaseBuilder<Builder> {
        private String subTitleText;  //标题
        private DialogClickListener listener;

        private List<String> permissionStrList;
        private String sureText;
        private String cancelText;

        //设置数据
        public Builder setList(List<String> permissionStrList){
            this.permissionStrList = permissionStrList;
            return this;
        }

        public Builder setSubmitText(String sureText){
            this.sureText = sureText;
            return this;
        }
        public Builder setSubTitle(String subTitleText) {
            this.subTitleText = subTitleText;
            return this;
        }

        public Builder setCancelText(String cancelText){
            this.cancelText = cancelText;
            return this;
        }
        public Builder setOnNormalDialogClickListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }


        @Override
        public PermissionDialog build() {
            // Every value must be set before this, since the fragment reads the builder when its
            // view is created.
            return newInstance(this);
        }
    }
}
