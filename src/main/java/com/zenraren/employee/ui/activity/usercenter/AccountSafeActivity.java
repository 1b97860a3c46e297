/*
 * Light-status-bar account security menu with three entries. Change password opens
 * PasswordActivity with a mode string. Contact dials the service number from string resources. The
 * gesture and fingerprint entry opens GestureFingerSettingActivity.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aries.ui.util.StatusBarUtil;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActAccountSafeBinding;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.IntentUtils;

public class AccountSafeActivity extends CommonBaseActivity<ActAccountSafeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.act_account_safe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        setTitle(R.string.user_security);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mPageBinding.changePassword.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PasswordActivity.class);
                // The mode is passed as the string "TO_CHANGE_PASSWORD" under the key "password".
                intent.putExtra("password", "TO_CHANGE_PASSWORD");
                startActivity(intent);
            }
        });
        mPageBinding.contactZenraren.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                IntentUtils.callPhone(mContext, getString(R.string.service_phone_number));
            }
        });
        // This entry uses a plain lambda listener, not OnClickEvent's singleClick like the other
        // two.
        mPageBinding.gestureFinger.setOnClickListener(v ->
                startActivity(GestureFingerSettingActivity.class)
        );
    }
}
