package com.zenraren.employee.view;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.zenraren.employee.ui.dialog.LoadingDialog;

/**
 * Shows and hides the one loading dialog of the app. Only a FragmentActivity context can host it;
 * any other context shows nothing.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    private LoadingDialog loadingDialog;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showLoading(Context context) {
        // A second call replaces the dialog still showing, so one dismissLoading always closes it.
        dismissLoading();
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
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }
}
