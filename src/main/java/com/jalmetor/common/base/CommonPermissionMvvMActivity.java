/*
 * Combines the MVVM activity base with the same runtime permission flow. getPermission supplies
 * the permissions, AndPermission asks for them with RuntimeRationale, a grant calls onGranted and
 * a denial opens PermissionDialog. In that dialog, cancel calls onDenied and submit opens the
 * settings screen with REQUEST_CODE_SETTING. Returning from settings runs initPermission again, so
 * the loop repeats until the permissions are granted or the user cancels. This version also treats
 * a null permission array as an immediate denial and makes no request.
 */
package com.jalmetor.common.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.dialog.permissdialog.PermissionDialog;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.interf.IPermissionView;
import com.jalmetor.common.rationale.RuntimeRationale;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 权限申请 activity
 */
public abstract class CommonPermissionMvvMActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends CommonMvvMActivity<VB, VM> implements IPermissionView {

    /**
     * Request code that links the settings launch to the check in onActivityResult.
     */
    private final int REQUEST_CODE_SETTING = 1112;


    protected void initPermission() {
        String[] permissionAll = getPermission();
        // A null array calls onDenied at once, so neither AndPermission nor the dialog is
        // involved.
        if(permissionAll==null) {
            onDenied();
            return;
        }
        AndPermission.with(this)
                .runtime()
                .permission(permissionAll)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The denied permissions are handed to the dialog so it can list them.
                        showPermissionDialog(permissions);
                    }
                })
                .start();
    }


    /**
     * 二次拒绝权限后
     */
    private void showPermissionDialog(List<String> list) {
        PermissionDialog permissionDialog = new PermissionDialog.Builder()
                .setList(list)
                .setOnNormalDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onCancel(View view, BaseDialogFragment dialogFragment) {
                        // Dismissing while allowing state loss avoids an IllegalStateException if
                        // the activity state was already saved.
                        dialogFragment.dismissAllowingStateLoss();
                        onDenied();

                    }

                    @Override
                    public void onSubmit(View view, BaseDialogFragment dialogFragment) {
                        dialogFragment.dismissAllowingStateLoss();
                        // Passes the request code that onActivityResult watches, so the
                        // permissions are asked for again after the user leaves settings.
                        IntentUtils.toSettings(mContext, REQUEST_CODE_SETTING);

                    }
                })
                .build();
        // The dialog is shown under the tag "normalDialogFragment" in the support fragment
        // manager.
        permissionDialog.show(getSupportFragmentManager(), "normalDialogFragment");

    }


    /**
     * 监听回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The request is made again whatever the result code; a null array then goes straight
            // to onDenied.
            case REQUEST_CODE_SETTING:
                initPermission();
                break;
        }

    }
}
