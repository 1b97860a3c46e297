package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.impl.SingleSelectCallback;
import com.dralevo.finance_loan_lib.ui.tradepassword.FLTradePasswordActivity;
import com.dralevo.finance_loan_lib.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.zenraren.uilibrary.utils.MessageUtil;
import com.zenraren.uilibrary.view.PasswordInputView;

/**
 * Dialogs of the loan pages: the picture pop-up of the loan home and the trade password.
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

    /**
     * Asks for the six-digit trade password under the title; "forgot" (shown when showForget) opens
     * FLTradePasswordActivity. Confirm with six digits closes the dialog and gives callback.callback(true, the digits'
     * SHA-1 code, as the servers take it); cancel or back just closes it.
     */
    public void payPasswordDialog(final Activity activity, String title, boolean showForget, final ResultsCallback callback) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loan_pay_password_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final PasswordInputView passwordView = dialog.findViewById(R.id.passwordview);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView tvForget = dialog.findViewById(R.id.tv_forget);
        tvForget.setVisibility(showForget ? View.VISIBLE : View.GONE);
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, FLTradePasswordActivity.class));
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordView.getInputText().length() != 6) {
                    ToastUtil.show(activity, activity.getString(R.string.loan_pay_pwd_hint));
                    return;
                }
                dialog.dismiss();
                callback.callback(true, MessageUtil.getMessageCode(passwordView.getInputText()));
            }
        });
        dialog.show();
    }

    /**
     * The trade password step before a payment or a loan: asks for the password (or, when the user has none yet, for
     * a new one, which is set first), has the server check it and gives callback.callback(true, its SHA-1 code) once
     * it is right; a wrong one is refused with a toast (a failed request is toasted by PasswordManager).
     */
    public void checkedPayPassword(final Activity activity, final ResultsCallback callback) {
        UserInformationManager.hasSetTransactionPassword(activity, new SingleSelectCallback() {
            @Override
            public void select(int hasPayPwd) {
                if (hasPayPwd == 1) {
                    payPasswordDialog(activity, activity.getString(R.string.loan_pay_pwd_title), true, new ResultsCallback() {
                        @Override
                        public void callback(boolean isSuccess, final String payPwd) {
                            PasswordManager.checkPayPwd(activity, payPwd, new ResultsCallback() {
                                @Override
                                public void callback(boolean isRight, String result) {
                                    if (isRight) {
                                        callback.callback(true, payPwd);
                                    } else if ("false".equals(result)) {
                                        ToastUtil.show(activity, activity.getString(R.string.loan_pay_pwd_wrong));
                                    }
                                }
                            });
                        }
                    });
                } else {
                    payPasswordDialog(activity, activity.getString(R.string.loan_set_pay_pwd_title), false, new ResultsCallback() {
                        @Override
                        public void callback(boolean isSuccess, final String payPwd) {
                            PasswordManager.setPayPwd(activity, payPwd, new SingleSelectCallback() {
                                @Override
                                public void select(int done) {
                                    if (done == 1) {
                                        callback.callback(true, payPwd);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
