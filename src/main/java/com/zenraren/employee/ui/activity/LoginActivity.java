/*
 * Login screen that clears the saved user session on entry and enables the login button only while
 * username and password are both non-empty. It fills the view model's localName from the device
 * location once permissions are granted. lazyLoad requests the permissions listed by
 * getPermission, and onGranted registers this activity with LocationUtil. Updates stop on the
 * first successful fix, on error code 12, or on destroy. A long press on the logo opens
 * ChangeIpDialog, and back exits the whole app.
 */
package com.zenraren.employee.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.databinding.ActLoginBinding;
import com.zenraren.employee.interf.BaseTextWatcher;
import com.zenraren.employee.ui.dialog.ChangeIpDialog;
import com.zenraren.employee.utils.LocationUtil;
import com.zenraren.employee.view.InputChangeView;
import com.zenraren.employee.viewmodel.LoginViewModel;
import com.jalmetor.common.base.CommonPermissionMvvMActivity;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.MMKVUtils;

public class LoginActivity extends CommonPermissionMvvMActivity<ActLoginBinding, LoginViewModel> implements AMapLocationListener {

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        overridePendingTransition(R.anim.comm_fade_alpha_in, R.anim.comm_fade_alpha_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleBarView.setVisibility(View.GONE);
        // Removes the stored user id, name, token, head, token key, mobile and first-login flag,
        // so this screen always starts without a session.
        MMKVUtils.getInstance(EmployeeApplication.getContext())
                .remove("user_id")
                .remove("user_name")
                .remove("user_token")
                .remove("user_head")
                .remove("user_token_key")
                .remove("user_mobile")
                .remove("is_first_login");
    }

    @Override
    public void initData() {
        super.initData();

        // Resets the stored ip to ApiConstant.base_url each time this screen loads its data.
        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("ip", ApiConstant.base_url);
        //当输入框的值发生改变的时候触发
        mPageBinding.etUserCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the view model values rather than the edited text; both username and
                // password must be non-empty for isClick to be true.
                if (!TextUtils.isEmpty(viewModel.username.get()) && !TextUtils.isEmpty(viewModel.password.get())) {
                    viewModel.isClick.set(true);
                } else {
                    viewModel.isClick.set(false);
                }
            }
        });

        mPageBinding.loginPwd.setInputListener(new InputChangeView.InputListener() {
            @Override
            public void input(String value) {
                // The password view reports input only through this listener, so the value is
                // copied into the view model before the same check runs.
                viewModel.password.set(value);
                if (!TextUtils.isEmpty(viewModel.username.get()) && !TextUtils.isEmpty(viewModel.password.get())) {
                    viewModel.isClick.set(true);
                } else {
                    viewModel.isClick.set(false);
                }
            }
        });

        mPageBinding.ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChangeIpDialog.Builder builder = new ChangeIpDialog.Builder();
                // The dialog sits at the bottom at full width, with no dim, and closes on an
                // outside touch or on back.
                BaseDialogFragment dialogFragment = ((ChangeIpDialog.Builder) builder.setDimAmount(0.0f)
                        .setLocal(BaseDialogFragment.Local.BOTTOM)
                        .setWidthScale(1.0f)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true))
                        .build();
                dialogFragment.show(getSupportFragmentManager());
                // Returning false leaves the long press unconsumed, so the logo's normal click
                // handling can still run on release.
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initPermission();
    }

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public String[] getPermission() {
        // Above Android 9, READ_PHONE_STATE is not requested; only the location permissions are.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
        } else {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
        }
    }

    @Override
    public void onGranted() {
        LocationUtil.getInstance().registerListener(this);
    }

    @Override
    public void onDenied() {

    }

    /**
     * 定位结果回调函数
     */
    @Override
    public void onLocationChanged (AMapLocation amapLocation){
        // On success the province is used, or the city when the province is empty, and updates
        // stop after this one fix. Code 12 stops updates and shows location_error; any other error
        // keeps listening.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            if (!TextUtils.isEmpty(amapLocation.getProvince())) {
                viewModel.localName.set(amapLocation.getProvince());
            } else {
                viewModel.localName.set(amapLocation.getCity());
            }
            LocationUtil.getInstance().stop(LoginActivity.this);
        } else if (amapLocation != null && amapLocation.getErrorCode() == 12) {
            LocationUtil.getInstance().stop(LoginActivity.this);
            showToast(R.string.location_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here covers the case where neither a fix nor code 12 arrived before the screen
        // closes.
        LocationUtil.getInstance().stop(LoginActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back finishes this screen, exitApp closes the rest of the app.
        AppManager.getInstance().exitApp();
    }
}
