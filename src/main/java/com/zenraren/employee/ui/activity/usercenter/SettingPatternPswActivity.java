/*
 * Lets the user draw a gesture password on ChaosGestureView and records that one is set. The
 * activity registers itself as the view's GestureCallBack and clears the view's cache in initData;
 * the view then reports states through gestureVerifySuccessListener. In the login state it stores
 * a per-employee flag in MMKV, returns result code 0 and closes. In the register state it reveals
 * the reset text in the title bar, whose click calls resetGes.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActivitySettingPatternPswBinding;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.ChaosGestureView;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.util.List;

/**
 * 设置手势密码界面
 */
public class SettingPatternPswActivity extends CommonBaseActivity<ActivitySettingPatternPswBinding>
        implements ChaosGestureView.GestureCallBack {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.setting_ges);
        mPageBinding.gesture.setGestureCallBack(this);
        setRightText(R.string.reset);
        setRightTextColor(R.color.gray_999);
        // The title bar's right text view starts hidden and is shown only from the register-state
        // callback below.
        titleBarView.getTextView(Gravity.RIGHT).setVisibility(View.GONE);
        setRightOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                //在验证手势密码结束后可用
                mPageBinding.gesture.resetGes();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the gesture view's cached data in the data step, after initView has wired the
        // callback.
        mPageBinding.gesture.clearCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pattern_psw;
    }

    @Override
    public void gestureVerifySuccessListener(int value, List<ChaosGestureView.GestureBean> gestureList, boolean isCompleted) {
        if (value == ChaosGestureView.STATE_LOGIN) {
            //手势密码设置成功
            MMKVUtils.getInstance(SettingPatternPswActivity.this).putBoolean(UserUtils.getEmpNo() + "gesture_flg", true);
            setResult(0);
            finish();
            ToastUtils.showGes(mContext, R.string.setting_success);
        } else if (value == ChaosGestureView.STATE_REGISTER) {
            // In the register state the reset text appears only while the gesture is not completed. Once
            // shown, it stays visible.
            if (!isCompleted) {
                titleBarView.getTextView(Gravity.RIGHT).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void gestureVerifyWorngMax() {

    }
}
