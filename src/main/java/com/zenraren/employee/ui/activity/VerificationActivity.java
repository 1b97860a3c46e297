/*
 * Drives the code check through two POST requests made with HttpUtils, both sending smsType "1"
 * with the phone number; each reply is parsed as JSON, a status of 200 counts as success, and
 * otherwise its message is shown as a toast. startCountDown, sendVerification and onDestroy share
 * one RxJava Disposable for the timer, so starting a new countdown or leaving the screen disposes
 * the running one first. A successful check hands the number on to PasswordActivity and closes
 * this screen.
 */
package com.zenraren.employee.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.R;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.config.Constant;
import com.zenraren.employee.databinding.ActVerificationBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.ui.activity.usercenter.PasswordActivity;
import com.zenraren.employee.utils.RxJavaUtils;
import com.zenraren.employee.view.DialogUtils;
import com.zenraren.employee.viewmodel.VerificationViewModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * SMS-code step of the forgotten-password flow. ForgetPwdViewModel has already sent a code to the
 * number passed under "phone"; this screen counts down before a resend is allowed, checks the
 * typed code and then opens PasswordActivity to set the new password.
 */
public class VerificationActivity extends CommonMvvMActivity<ActVerificationBinding, VerificationViewModel> {

    /**
     * Seconds before the code may be sent again.
     */
    private int delay = 60;
    /**
     * Read once in initView from the Intent; if the extra is missing it stays null, and the
     * prompt's %s prints "null".
     */
    private String phone;
    /**
     * Null until the first countdown; it is kept so that the next countdown and onDestroy can stop
     * the running one.
     */
    private Disposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setDividerVisible(false);
        setTitle(R.string.forget_pwd_text);
        phone = getIntent().getStringExtra("phone");
        mPageBinding.tvPhone.setText(String.format(getString(R.string.screen_verify_code_sent_to), phone));
        mPageBinding.verifyEdit.requestFocus();
    }

    @Override
    public void initData() {
        super.initData();
        // The code was sent just before this screen opened, so the countdown starts at once.
        startCountDown();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.tvSend.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendVerification();
            }
        });
        mPageBinding.confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Trimmed, so a code of only spaces counts as empty and no request is sent.
                String code = mPageBinding.verifyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.input_yzm_text);
                    return;
                }
                verifyCode(code);
            }
        });
    }

    /**
     * Disables the resend text and counts down; at the end the text offers a resend.
     */
    private void startCountDown() {
        // Without this, a resend would leave the old timer running, and two timers would write the
        // label at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        mPageBinding.tvSend.setEnabled(false);
        disposable = RxJavaUtils.intervalRange(delay, l -> {
            // Each tick l shows delay minus l seconds; for example, with delay 60 the tick l = 15
            // shows 45S followed by the send label.
            mPageBinding.tvSend.setText((delay - l.longValue()) + "S" + getString(R.string.loading_send_yzm_text2));
            // The tick whose count equals delay replaces that text with the resend label and
            // enables the view again; until then it stays disabled.
            if (l.longValue() == delay) {
                mPageBinding.tvSend.setEnabled(true);
                mPageBinding.tvSend.setText(R.string.resend_yzm_text);
            }
        });
    }

    private void sendVerification() {
        // Disabled while the request is in flight so repeated taps cannot send several codes;
        // every failure path enables it again.
        mPageBinding.tvSend.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("smsType", "1");
        params.put("mobile", phone);
        HttpUtils.getInstance().doPost(ApiConstant.SEND_VERIFICATION, params, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mPageBinding.tvSend.setEnabled(true);
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                JSONObject j = JSON.parseObject(response);
                // A reply without a status reads as 0 and is handled as a failure.
                int status = j.getIntValue("status");
                if (status == 200) {
                    showToast(R.string.send_success_text);
                    // Only a confirmed send restarts the 60-second wait, and the view stays
                    // disabled through it.
                    startCountDown();
                } else {
                    mPageBinding.tvSend.setEnabled(true);
                    showToast(j.getString("message"));
                }
            }
        });
    }

    private void verifyCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("smsType", "1");
        params.put("mobile", phone);
        params.put("code", code);
        HttpUtils.getInstance().doPost(ApiConstant.VERIFICATION_CHECK, params, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown while the code is checked; both onError and onSuccess dismiss it, so every
                // finished request clears it.
                DialogUtils.getInstance().showLoading(mContext);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                DialogUtils.getInstance().dismissLoading();
                JSONObject j = JSON.parseObject(response);
                int status = j.getIntValue("status");
                if (status == 200) {
                    // PasswordActivity reads the mode under "password" and the number under "phone".
                    Intent intent = new Intent(mContext, PasswordActivity.class);
                    intent.putExtra("password", Constant.TO_SETNEW_PASSWORD);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    // Finishing removes this step from the back stack, so backing out of
                    // PasswordActivity does not return to the code screen.
                    finish();
                } else {
                    showToast(j.getString("message"));
                }
            }
        });
    }

    @Override
    public VerificationViewModel initViewModel() {
        return ViewModelProviders.of(this).get(VerificationViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_verification;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
