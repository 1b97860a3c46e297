package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.squareup.picasso.Picasso;

/**
 * Dialogs of the loan pages. Only the picture pop-up of the loan home so far.
 */
public class DialogManager {
    private static DialogManager dialogManager;

    public static DialogManager getInstance() {
        if (dialogManager == null) {
            dialogManager = new DialogManager();
        }
        return dialogManager;
    }

    /**
     * Shows the picture at url over the page; a tap on it closes the dialog and calls callback.select(1), back or a
     * tap outside just closes it.
     */
    public void newpeopleGiftDialog(Activity activity, String url, final SingleSelectCallback callback) {
        final Dialog dialog = new Dialog(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, activity.getResources().getDisplayMetrics());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        if (url != null && !url.isEmpty()) {
            Picasso.with(activity).load(url).placeholder(R.drawable.banner_none).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.banner_none);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.select(1);
            }
        });
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(imageView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
