/*
 * First update prompt, showing a title and description with a confirm button and, unless the
 * update is forced, a cancel button. A public Builder collects the URL, text, force flag and
 * listeners, and onCreate restores the URL, description and flag from saved state and then from
 * arguments. initView lets an optional view listener adjust the layout and then fills and wires
 * the buttons. Confirm checks storage permission, then closes this dialog and opens
 * ProgressDialogFragment with the same URL, flag and download listener. Cancel closes the dialog
 * and reports onCancel. A forced update also blocks the back key.
 */
package com.example.appupdate.news.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.appupdate.R;
import com.example.appupdate.news.Constant;
import com.example.appupdate.news.dialog.base.BaseDialogFragment;
import com.example.appupdate.news.interf.OnDownloadListener;
import com.example.appupdate.news.interf.OnViewListener;
import com.example.appupdate.news.utils.PermissionConstant;
import com.example.appupdate.news.utils.PermissionUtils;

/**
 * des:软件更新
 */
public class UpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private Builder builder;


    public static UpdateDialogFragment newInstance(Builder builder) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setBuilder(builder);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.lib_update_dialog;
    }

    @Override
    protected BaseBuilder createBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getState writes into this builder, so it has to be fetched before the restore steps
        // below.
        builder = (Builder) getBaseBuilder();
        if (savedInstanceState != null) {
            // As in the progress dialog, the arguments are applied after saved state and so take
            // precedence; updateTitle is not restored.
            getState(savedInstanceState);
        }
        if (bundle != null) {
            getState(bundle);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (builder.onViewListener != null) {
            // Called before the default views are looked up, with the inflated view and this
            // fragment. The layout must still contain tv_ok and tv_cancel, because those are used
            // without null checks.
            builder.onViewListener.onLayout(view, this);
        }
        TextView desc = view.findViewById(R.id.tv_desc);
        TextView confirm = view.findViewById(R.id.tv_ok);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView title = view.findViewById(R.id.tv_update_title);
        if (desc != null) {
            // A null description shows as empty text; tv_desc and tv_update_title are optional in
            // the layout.
            desc.setText(builder.desc == null ? "" : builder.desc);
        }
        if (null != title)
            title.setText(builder.updateTitle);

        //以下只是按钮的展示的处理
        confirm.setVisibility(View.VISIBLE);
        // Hiding cancel in force mode, together with the back-key block, leaves confirm as the
        // only way out.
        cancel.setVisibility(builder.isForceUpdate ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void getState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            builder.apkUrl = savedInstanceState.getString(Constant.UPDATE_APK_URL);
            builder.desc = savedInstanceState.getString(Constant.UPDATE_DESC);
            builder.isForceUpdate = savedInstanceState.getBoolean(Constant.IS_FORCE_UPDATE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Same rule as the progress dialog: BACK is consumed only for forced updates.
                    if (keyCode == KeyEvent.KEYCODE_BACK && builder.isForceUpdate) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // Without storage permission only a toast is shown, and this dialog stays open.
            if (PermissionUtils.isGranted(getContext(), PermissionConstant.GROUP_STORAGE)) {
                dismissDialog();
                // The progress dialog gets the same URL, force flag and download listener, so the
                // listener's outcome callbacks come from that dialog after this one closes.
                new ProgressDialogFragment.Builder()
                        .setApkUrl(builder.apkUrl)
                        .setForceUpdate(builder.isForceUpdate)
                        .setWidthScale(0.82f)
                        .setDownLoadStateListener(builder.onDownloadListener)
                        .build()
                        .show(getFragmentManager());
            } else {
                Toast.makeText(getContext(), "请先允许权限！", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.tv_cancel) {
            // The listener is notified after the dialog is dismissed; a forced update hides
            // cancel, so this path does not run then.
            dismissDialog();
            if (builder.onDownloadListener != null)
                builder.onDownloadListener.onCancel();//强制更新的时候不会走这里
        }
    }

    /**
     * 参数列表
     */
    public static class Builder extends BaseBuilder<Builder> {
        private String apkUrl;//apk的下载地址
        private String desc;//更新描述
        private String updateTitle;
        private boolean isForceUpdate;//是否是强制更新，回退键是否可以取消
        private OnDownloadListener onDownloadListener;//内部声明接口
        private OnViewListener onViewListener;//Dialog的布局定制接口

        /**
         * 设置下载的url
         */
        public Builder setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return backBuilder();
        }

        /**
         * 设置更新描述
         */
        public Builder setDesc(String desc) {
            this.desc = desc;
            return backBuilder();
        }

        /**
         * 设置更新的title
         */
        public Builder setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
            return backBuilder();
        }

        /**
         * 设置是否强制更新
         */
        public Builder setForceUpdate(boolean isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
            return backBuilder();
        }

        /**
         * 设置更新回调,设置下载过程中和结束时的信息
         */
        public Builder setDownLoadStateListener(OnDownloadListener onDownloadListener) {
            this.onDownloadListener = onDownloadListener;
            return backBuilder();
        }

        /**
         * 设置Dialog内部布局的回调，自定义Dialog
         */
        public Builder setOnViewListener(OnViewListener listener) {
            this.onViewListener = listener;
            return backBuilder();
        }

        @Override
        public UpdateDialogFragment build() {
            return newInstance(this);
        }
    }

    //像素转换
    public static int dp2px(float dp) {
        // Uses the system display density rather than a context, e.g. 10dp at density 2.0 is 20.5,
        // which the cast truncates to 20.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the URL, description and force flag are saved; the title and both listeners are
        // kept only in the builder.
        outState.putString(Constant.UPDATE_APK_URL, builder.apkUrl);
        outState.putString(Constant.UPDATE_DESC, builder.desc);
        outState.putBoolean(Constant.IS_FORCE_UPDATE, builder.isForceUpdate);
    }

}
