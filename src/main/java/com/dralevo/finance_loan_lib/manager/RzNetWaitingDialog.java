/*
 * A modal loading dialog that shows a spinning image and an optional tip text. Both constructors
 * inflate the same layout and keep the activity, which is later used to load the rotation
 * animation. The animation is started each time the dialog's window gains focus.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;

public class RzNetWaitingDialog extends Dialog {

    private ImageView ivProgress;
    protected TextView tipTv;

    private Activity activity;

    public RzNetWaitingDialog(Activity context) {
        super(context, R.style.rz_net_dialog);
        activity = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.rz_dialog_netwaiting);
        // Touches outside the dialog do not dismiss it.
        this.setCanceledOnTouchOutside(false);
        ivProgress = (ImageView) findViewById(R.id.id_iv_progress);
        tipTv = (TextView) findViewById(R.id.id_tv_tip);
    }

    public RzNetWaitingDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The animation is loaded again and restarted on every focus gain.
            Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rz_dialog_progress);
            ivProgress.startAnimation(operatingAnim);
        }
    }

    public void setTipStr(String tips) {
        // Empty or null tips are ignored, and the text shown before stays in place.
        if (!TextUtils.isEmpty(tips) && tipTv != null)
            tipTv.setText(tips);
    }

    public Activity getActivity() {

        return activity;
    }
}
