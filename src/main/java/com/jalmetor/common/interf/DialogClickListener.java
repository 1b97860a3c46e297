/*
 * Receives cancel and submit taps with the tapped view and the dialog.
 */
package com.jalmetor.common.interf;

import android.view.View;

import com.jalmetor.common.dialog.BaseDialogFragment;

public interface DialogClickListener {
    void onCancel(View dialogView, BaseDialogFragment dialog);
    void onSubmit(View dialogView, BaseDialogFragment dialog);
}
