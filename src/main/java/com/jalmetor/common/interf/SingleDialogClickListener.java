/*
 * One-button counterpart of DialogClickListener, receiving the view and dialog.
 */
package com.jalmetor.common.interf;

import android.view.View;

import com.jalmetor.common.dialog.BaseDialogFragment;

public interface SingleDialogClickListener {
    void onClick(View dialogView, BaseDialogFragment dialog);
}
