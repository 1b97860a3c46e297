/*
 * Callbacks from a language dialog: cancel, or an item picked by position, each given the dialog.
 */
package com.zenraren.employee.interf;

import android.view.View;

import com.jalmetor.common.dialog.BaseDialogFragment;

public interface OnLanguagleDialogClickListener {
    void onCancel(BaseDialogFragment dialog);

    void onSelect(View view, int position, BaseDialogFragment dialog);
}
