/*
 * Resets the user's password after SMS verification. The number field is prefilled from the
 * builder's empNo. The send button checks it as a phone number, requests a code and starts a
 * countdown, and a send that succeeds sets getVerifyFlag. Confirm then needs that flag, a password
 * passing StringUtils.matcherPassword and a non-empty code. The code is verified on the server,
 * and only on success is the MD5 of the password posted as the new password, after which the
 * dialog dismisses and notifies the listener. The fields delay, getVerifyFlag and disposable carry
 * state between these steps and onDestroy.
 */
package com.zenraren.employee.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.DialogModifyPwdLayoutBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.interf.BaseTextWatcher;
import com.zenraren.employee.utils.Md5Util;
import com.zenraren.employee.utils.RxJavaUtils;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.interf.SingleDialogClickListener;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdDialog extends BaseDialogFragment<DialogModifyPwdLayoutBinding> {

    private Builder builder;

    public ModifyPwdDialog() {
    }

    public static ModifyPwdDialog newInstance(Builder builder) {
        ModifyPwdDialog dialog = new ModifyPwdDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        builder = (Builder) getBuilder();

        binding.confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Blocks submission until a send request has come back with status 200. A send
                // that failed or is still pending keeps the flag false.
                if (!getVerifyFlag) {
                    ToastUtils.show(EmployeeApplication.getContext(), R.string.please_get_verify);
                    return;
                }
                String password = binding.clearEdit.getText().toString();
                String code = binding.verifyEdit.getText().toString();
                // Password and code are checked locally first, so a bad entry shows a toast
                // without any network call.
                if (checkPwd(password, code)) {
                    verifyCode(password,code);
                }
            }
        });

        binding.tvPhone.setText(builder.empNo);
        // The watcher is attached after the prefill, so the initial empNo does not pass through
        // it. Only later edits change the send button: enabled when the field has text, disabled
        // when it is empty.
        binding.tvPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(binding.tvPhone.getText().toString())) {
                    binding.tvVerify.setEnabled(true);
                } else {
                    binding.tvVerify.setEnabled(false);
                }

            }
        });

        binding.tvVerify.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (StringUtils.validatePhone(binding.tvPhone.getText().toString())) {
                    // The button is disabled at once so the countdown cannot be started twice. It
                    // is enabled again when l reaches delay, or by the text watcher.
                    binding.tvVerify.setEnabled(false);
                    sendVerification();
                    // 倒计时结束后允许重新发送
                    disposable = RxJavaUtils.intervalRange(delay, l -> {
                        // Shows the seconds left: with delay 60 and l = 10, the label starts with
                        // "50S".
                        binding.tvVerify.setText((delay - l.longValue()) +"S"+ getString(R.string.loading_send_yzm_text2));
                        // When l equals delay (60) the label would read zero, so the button is
                        // re-enabled and relabeled for resending.
                        if (l.longValue() == delay) {
                            binding.tvVerify.setEnabled(true);
                            binding.tvVerify.setText(R.string.resend_yzm_text);
                        }
                    });
                } else {
                    ToastUtils.show(getContext(), R.string.please_input_correct_phone);
                }
            }
        });

    }

    /**
     * Returns true only when both checks pass. It stops at the first failure with its own toast,
     * checking the password before the code.
     */
    private boolean checkPwd(String pwd, String code) {

        if (!StringUtils.matcherPassword(pwd)) {
            ToastUtils.show(EmployeeApplication.getContext(), getContext().getString(R.string.password_have_to));
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(EmployeeApplication.getContext(), getContext().getString(R.string.input_yzm_text));
            return false;
        }
        return true;
    }

    private void changePwd(String pwd) {
        // The server receives only the MD5 digest, sent as both newpwd and repwd because the
        // dialog has a single password field.
        pwd = Md5Util.getMd5String(pwd);
        Map map = new HashMap();

        map.put("newpwd", pwd);
        map.put("repwd", pwd);
        HttpUtils.getInstance().postJson("api/user/common/forceUpdatePwd", JSON.toJSONString(map), new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // fastjson's getIntValue yields 0 when status is missing, which falls into the
                // branch that toasts the server message.
                JSONObject j = JSON.parseObject(response);
                int status = j.getIntValue("status");
                String message = j.getString("message");
                if (status == 200) {
                    dismissAllowingStateLoss();
                    ToastUtils.show(EmployeeApplication.getContext(), EmployeeApplication.getContext().getString(R.string.changePwsSuccess_relogin));
                    if (builder.listener != null) {
                        // No view applies here, so the listener receives null for the view and
                        // this dialog.
                        builder.listener.onClick(null, ModifyPwdDialog.this);
                    }
                } else {
                    ToastUtils.show(EmployeeApplication.getContext(), message);
                }
            }
        });

    }

    private void sendVerification() {
        Map<String, String> getVerificodeParams = new HashMap<>();
        // smsType "1" is used both here and in verifyCode, so the code is requested and checked
        // under the same type. The mobile is the field's current text.
        getVerificodeParams.put("smsType", "1");
        getVerificodeParams.put("mobile", binding.tvPhone.getText().toString());
        HttpUtils.getInstance().doPost("api/user/message/send", getVerificodeParams, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("onError: " + e.toString());
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                JSONObject j = JSON.parseObject(response);
                int status = j.getIntValue("status");
                String message = j.getString("message");
                if (status == 200) {
                    ToastUtils.show(EmployeeApplication.getContext(), EmployeeApplication.getContext().getString(R.string.send_success_text));
                } else {
                    ToastUtils.show(EmployeeApplication.getContext(), message);
                }
                // Only status 200 unlocks confirm. No code here sets the flag back to false, so it
                // stays true for the rest of the dialog's life.
                if (status == 200) {
                    getVerifyFlag = true;
                }
            }
        });
    }

    /**
     * Verifies code against the number currently in the field. On status 200 it chains into
     * changePwd; otherwise it shows the server's message.
     */
    public void verifyCode(String pwd, String code) {

        Map<String, String> verificodeParams = new HashMap<>();
        verificodeParams.put("smsType", "1");
        verificodeParams.put("mobile", binding.tvPhone.getText().toString());
        verificodeParams.put("code", code);
        HttpUtils.getInstance().doPost("api/user/message/verify", verificodeParams, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                JSONObject j = JSON.parseObject(response);
                int status = j.getIntValue("status");
                String message = j.getString("message");
                if (status == 200) {
                   changePwd(pwd);
                } else {
                    ToastUtils.show(EmployeeApplication.getContext(), message);
                }
            }
        });
    }

    /**
     * Countdown length shown in the label as seconds. It is also the value of l at which resending
     * is re-enabled.
     */
    int delay = 60;
    boolean getVerifyFlag = false;

    /**
     * Subscription of the running countdown, kept so onDestroy can stop it and the label updates
     * stop touching the views.
     */
    Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a live countdown. null means no code was ever requested.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_modify_pwd_layout;
    }

    public static class Builder extends BaseBuilder<Builder> {
        SingleDialogClickListener listener;

        public Builder setDialogClickListener(SingleDialogClickListener listener) {
            this.listener = listener;
            return backBuilder();
        }

        /**
         * Number shown in the phone field. Sending and verifying the code use the field's text,
         * which starts as this value.
         */
        String empNo;

        public Builder setEmpNo(String empNo) {
            this.empNo = empNo;
            return backBuilder();
        }

        @Override
        public BaseDialogFragment build() {
            return ModifyPwdDialog.newInstance(this);
        }
    }
}
