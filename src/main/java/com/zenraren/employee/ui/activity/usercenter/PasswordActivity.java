/*
 * A single screen serving three password flows, chosen by the "password" intent extra: changing
 * the login password, setting a new one after a forgotten password, and a payment-password branch.
 * The field password holds the current mode, not the typed text. In the change flow it moves from
 * TO_CHANGE_PASSWORD to FIRST_CHECK once the server accepts the old password, so the same confirm
 * button first verifies the old password and then submits the new one. Every password is passed
 * through Md5Util.getMd5String before it is posted via HttpUtils. Each response is a JSON object
 * whose status 200 means success; otherwise its message is shown as a toast.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActPasswordBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.ui.activity.ForgotPwdActivity;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.dialog.SuccessDialog;
import com.zenraren.employee.utils.Md5Util;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码界面
 */
public class PasswordActivity extends CommonBaseActivity<ActPasswordBinding> {

    /**
     * Mode string, taken from the intent and changed to FIRST_CHECK after a successful
     * old-password check. Every confirm-click branch depends on it.
     */
    private String password;

    //================================ 修改登录密码
    private static String FIRST_CHECK = "FIRST_CHECK";

    @Override
    public int getLayoutId() {
        return R.layout.act_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBarView.setDividerVisible(false);
        password = getIntent().getStringExtra("password");
        // Change mode asks for the old password and offers the forgot-password screen. The labels
        // switch to new-password wording in changePassWordFirstCheck.
        if ("TO_CHANGE_PASSWORD".equals(password)) {
            setTitle(R.string.change_login_password);
            mPageBinding.textPassword.setText(R.string.input_login_old_pwd);
            mPageBinding.password.setHint(getString(R.string.please_input_old_pwd));
            mPageBinding.confirm.setCenterString(getString(R.string.next_text));
            mPageBinding.forgetPwd.setVisibility(View.VISIBLE);
            mPageBinding.forgetPwd.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View view) {
                    startActivity(ForgotPwdActivity.class);
                }
            });
        } else if ("TO_SETNEW_PASSWORD".equals(password)) {
            setTitle(R.string.forget_pwd_text);
            mPageBinding.forgetPwd.setVisibility(View.GONE);
            mPageBinding.textPassword.setText(R.string.set_new_password);
            mPageBinding.password.setHint(getString(R.string.please_input_new_pwd));
            mPageBinding.confirm.setCenterString(getString(R.string.confirm));
        } else {
            setTitle(R.string.pay_password);
            mPageBinding.textPassword.setText(R.string.input_pay_pwd);
            mPageBinding.password.setHint(getString(R.string.please_pay_pwd));
        }
        mPageBinding.password.requestFocus();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.confirm.setOnClickListener(view -> {
            // With an empty field the click does nothing. The gray button style set by the input
            // listener marks that state.
            if (!TextUtils.isEmpty(mPageBinding.password.getText().toString())) {
                // Only the old-password check skips the StringUtils.matcherPassword format rule.
                // Both new-password paths must pass it before any request is sent.
                if ("TO_CHANGE_PASSWORD".equals(password)) {
                    changePassWordFirstCheck();
                } else if (FIRST_CHECK.equals(password)) {
                    boolean isOk = StringUtils.matcherPassword(mPageBinding.password.getText().toString());
                    if (isOk) {
                        changePwd();
                    } else {
                        ToastUtils.show(EmployeeApplication.getContext(), getString(R.string.password_have_to));
                    }
                } else if ("TO_SETNEW_PASSWORD".equals(password)) {
                    boolean isOk = StringUtils.matcherPassword(mPageBinding.password.getText().toString());
                    if (isOk) {
                        forgetPwdChange();
                    } else {
                        ToastUtils.show(EmployeeApplication.getContext(), getString(R.string.password_have_to));
                    }
                } else {
                    // In payment-password mode this dialog is shown without sending a request or
                    // using the typed text.
                    new SuccessDialog.ConfirmBuilder(PasswordActivity.this)
                            .isShowButton(false)
                            .isShowMessage(false)
                            .setTitle(getString(R.string.paypwdsuccess))
                            .create()
                            .show();
                }

            }
        });
        // Restyles the button on each text change: the main app color with a red pressed state
        // when there is input, flat gray for both states when empty, with the same 25dp corners in
        // both cases.
        mPageBinding.password.setInputListener(text -> {
            if (text.length() > 0) {
                mPageBinding.confirm.getShapeBuilder()
                        .setShapeCornersRadius(DensityUtil.dp2px(25f))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext, R.color.app_main_color))
                        .setShapeSelectorPressedColor(ContextCompat.getColor(mContext, R.color.red_f94a4d_alpha))
                        .into(mPageBinding.confirm);
            } else {
                mPageBinding.confirm.getShapeBuilder()
                        .setShapeCornersRadius(DensityUtil.dp2px(25f))
                        .setShapeSelectorNormalColor(ContextCompat.getColor(mContext, R.color.common_gray_ee))
                        .setShapeSelectorPressedColor(ContextCompat.getColor(mContext, R.color.common_gray_ee))
                        .into(mPageBinding.confirm);
            }
        });
    }


    /**
     * Step one of the change flow posts the digested old password to verifyPwd. On status 200 it
     * clears the field, hides the forgot link and relabels the form, so the next confirm click
     * reaches changePwd through FIRST_CHECK. On any other status the mode is unchanged and the
     * user can retry.
     */
    private void changePassWordFirstCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("password", Md5Util.getMd5String(mPageBinding.password.getText().toString()));
        HttpUtils.getInstance().doPost("api/user/app/verifyPwd", params, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("Flashsss", "onError: " + e.toString());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                int status = jsonObject.getIntValue("status");
                String message = jsonObject.getString("message");
                if (status == 200) {
                    mPageBinding.forgetPwd.setVisibility(View.GONE);
                    password = FIRST_CHECK;
                    mPageBinding.textPassword.setText(R.string.input_login_new_pwd);
                    mPageBinding.password.setHint(getString(R.string.please_input_new_pwd));
                    mPageBinding.password.setText("");
                    mPageBinding.confirm.setCenterString(getString(R.string.confirm_change));
                } else {
                    showToast(message);
                }
            }


        });
    }


    /**
     * Sends mobile, smsType "1" and the digested new password to the no-login update path. A
     * missing "phone" extra puts a null mobile into the map.
     */
    private void forgetPwdChange() {
        Map<String, String> params = new HashMap<>();
        params.put("smsType", "1");
        params.put("mobile", getIntent().getStringExtra("phone"));
        params.put("password", Md5Util.getMd5String(mPageBinding.password.getText().toString()));
        HttpUtils.getInstance().doPost("api/user/app/noLogin/updatePwd", params, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("Flash", "onError: " + e.toString());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                int status = jsonObject.getIntValue("status");
                String message = jsonObject.getString("message");
                // The success dialog cannot be cancelled or dismissed by touching outside, so its
                // button, which leads to login, is the only way on.
                if (status == 200) {
                    new SuccessDialog.ConfirmBuilder(PasswordActivity.this)
                            .isShowButton(true)
                            .isShowMessage(false)
                            .setTitle(getString(R.string.find_password_success))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setOnClickListener(new OnClickEvent() {
                                @Override
                                public void singleClick(View view) {
                                    toLogin();
                                }
                            })
                            .create()
                            .show();
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Step two of the change flow posts only the digested new password, since the old one was
     * already checked by verifyPwd. Success shows a non-cancelable dialog whose button goes to
     * login.
     */
    private void changePwd() {
        Map<String, String> params = new HashMap<>();
        params.put("password", Md5Util.getMd5String(mPageBinding.password.getText().toString()));
        HttpUtils.getInstance().doPost("api/user/app/updatePwd", params, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("Flash", "onError: " + e.toString());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                int status = jsonObject.getIntValue("status");
                String message = jsonObject.getString("message");
                if (status == 200) {
                    new SuccessDialog.ConfirmBuilder(PasswordActivity.this)
                            .isShowButton(true)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setTitle(getString(R.string.changePwsSuccess))
                            .setOnClickListener(view -> toLogin())
                            .create()
                            .show();
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * 去登录
     */
    private void toLogin() {
        // Opens LoginActivity on top of this screen; this activity is not finished here.
        startActivity(LoginActivity.class);
    }
}
