package com.zenraren.employee.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.zenraren.employee.ui.dialog.LoadingDialog;
import com.zenraren.employee.ui.dialog.UniLoadingDialog;

/**
 * Shows and hides the one loading dialog of the app. A FragmentActivity context hosts LoadingDialog;
 * another Activity (the running mini program's screen) gets UniLoadingDialog; any other context shows
 * nothing.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    private LoadingDialog loadingDialog;
    private UniLoadingDialog uniLoadingDialog;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showLoading(Context context) {
        // A second call replaces the dialog still showing, so one dismissLoading always closes it.
        dismissLoading();
        if (context instanceof Activity && !(context instanceof FragmentActivity) && !((Activity) context).isFinishing()) {
            uniLoadingDialog = new UniLoadingDialog(context);
            uniLoadingDialog.show();
            return;
        }
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog.LoadingBuilder()
                .setWidthScale(0.3f)
                .setDimAmount(0f)
                .build();
        loadingDialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }

    public void dismissLoading() {
        if (uniLoadingDialog != null) {
            uniLoadingDialog.dismiss();
            uniLoadingDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }
}
