/*
 * A plain loading dialog using the loadingDialog style and its own layout. Touches outside it do
 * not cancel it, while the back key still can.
 */
package com.zenraren.employee.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenraren.employee.R;

public class UniLoadingDialog extends Dialog {
    public UniLoadingDialog(Context context) {
        super(context, R.style.loadingDialog);
        setContentView(R.layout.dialog_uniapp_loading_view);
        setCanceledOnTouchOutside(false);
    }
}
