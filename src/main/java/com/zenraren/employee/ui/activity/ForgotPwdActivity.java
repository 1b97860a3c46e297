/*
 * Reset-password entry screen that pre-fills the phone field with the saved mobile number. It
 * enables the next action only while the view model's phone is non-empty and passes
 * StringUtils.validatePhone.
 */
package com.zenraren.employee.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActForgotPwdBinding;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.ForgetPwdViewModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.utils.StringUtils;

public class ForgotPwdActivity extends CommonMvvMActivity<ActForgotPwdBinding, ForgetPwdViewModel> {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setDividerVisible(false);
        setTitle(R.string.forget_pwd_text);

        //输入框获取焦点
        mPageBinding.etUserCode.requestFocus();
        // Seeds phone from the stored mobile; initData copies it into the input field.
        viewModel.phone.set(UserUtils.getMobile());
    }

    @Override
    public ForgetPwdViewModel initViewModel() {
        return ViewModelProviders.of(this).get(ForgetPwdViewModel.class);
    }

    @Override
    public void initData() {
        mPageBinding.etUserCode.setText(viewModel.phone.get());
        // isClick needs a non-empty phone that validates; the listener below repeats the same
        // check on every change, so phone and isClick stay in step.
        viewModel.isClick.set(!TextUtils.isEmpty(viewModel.phone.get()) && StringUtils.validatePhone(viewModel.phone.get()));

        mPageBinding.etUserCode.setInputListener(value -> {
            viewModel.phone.set(value);
            viewModel.isClick.set(!TextUtils.isEmpty(value) && StringUtils.validatePhone(value));
        });

    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_forgot_pwd;
    }
}
