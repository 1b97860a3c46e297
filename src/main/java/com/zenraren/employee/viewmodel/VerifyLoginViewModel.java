/*
 * Holds bindable account and verification-code text, both starting as empty strings rather than
 * null, and an isFinish flag that starts true.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.jalmetor.common.viewmodel.BaseViewModel;

public class VerifyLoginViewModel extends BaseViewModel {
    /**
     * 账号
     */
    public ObservableField<String> userCode = new ObservableField<>("");
    /**
     * 验证码
     */
    public ObservableField<String> verifyCode = new ObservableField<>("");


    public ObservableBoolean isFinish = new ObservableBoolean(true);


    /**
     * 登录
     */
    public void login() {

    }

    /**
     * 发送验证码
     */
    public void sendVerify() {

    }
}
