/*
 * Rationale for AndPermission that shows a PermissionDialog listing the requested permissions,
 * with cancel and OK buttons. OK dismisses the dialog and continues the request through the
 * executor; cancel dismisses it and cancels the request.
 */
package com.jalmetor.common.rationale;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalmetor.common.R;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.dialog.permissdialog.PermissionDialog;
import com.jalmetor.common.interf.DialogClickListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(final Context context, final List<String> permissions, final RequestExecutor executor) {

        // Button and subtitle texts come from the context's string resources, while the raw
        // permission strings go to the dialog unchanged.
        PermissionDialog.Builder builder = new PermissionDialog.Builder()
                .setCancelText(context.getString(R.string.comm_cancel))
                .setSubmitText(context.getString(R.string.comm_ok))
                .setSubTitle(context.getString(R.string.comm_permission_to_continue_the_program_tips))
                .setList(permissions)
                .setOnNormalDialogClickListener(
                        new DialogClickListener() {
                            @Override
                            public void onCancel(View view, BaseDialogFragment dialogFragment) {
                                // dismissAllowingStateLoss does not throw when the activity has
                                // already saved its state. Each button then makes exactly one
                                // executor call, so the pending request is always resolved.
                                dialogFragment.dismissAllowingStateLoss();
                                executor.cancel();
                            }

                            @Override
                            public void onSubmit(View view, BaseDialogFragment dialogFragment) {
                                dialogFragment.dismissAllowingStateLoss();
                                executor.execute();
                            }
                        });

        PermissionDialog dialogFragment = builder.build();

        // The cast requires context to be a FragmentActivity; any other context throws
        // ClassCastException before the dialog shows.
        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "normalDialogFragment");
    }
}
