/*
 * Gesture-pattern check screen that serves four modes, chosen by the "gesture_flg" extra, which
 * defaults to 1003. ChaosGestureView reports each attempt to gestureVerifySuccessListener and
 * reports too many wrong attempts to gestureVerifyWorngMax. A successful attempt branches on the
 * mode. All switches are MMKV booleans keyed by the employee number plus a suffix. The
 * forgot-gesture link and the too-many-attempts case both open a dialog whose submit clears the
 * gesture switch, may clear per-app switches, and restarts at LoginActivity. In mode 1003 the
 * outcome is handed to GestureFingerListenerManager only in onDestroy.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActivityClosePatternPswBinding;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.dialog.ConfirmDialog;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.ChaosGestureView;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;

import java.util.List;

public class ClosePatternPswActivity extends CommonBaseActivity<ActivityClosePatternPswBinding> implements ChaosGestureView.GestureCallBack {

    //关闭 重置 验证 单独验证
    private int gestureFlg = -1;
    /**
     * Holds the "start_uri_android" extra. Mode 1004 uses it as the key suffix of the per-app
     * switch it toggles, and it is forwarded when switching to fingerprint verification.
     */
    private String uriAndroid = "";

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        //去除activity的进入/退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPageBinding.gesture.clearCacheLogin();
        //清除手势或者指纹登录集合中的数据
        MMKVUtils.getInstance(this).putBoolean("gesline", false);
        mPageBinding.gesture.setGestureCallBack(this);
        //1001 关闭  1002 重置 1003 验证 1004 小功能开启或关闭
        gestureFlg = getIntent().getIntExtra("gesture_flg", 1003);

        // Any mode value other than these four leaves the title unset and shows no fingerprint
        // switch.
        if (gestureFlg == 1001) {
            setTitle(R.string.gesture_close);
        } else if (gestureFlg == 1002 || gestureFlg == 1003 || gestureFlg == 1004) {
            setTitle(R.string.gesture_verify);
            uriAndroid = getIntent().getStringExtra("start_uri_android");
            // The switch to fingerprint verification appears only when the employee's "finger_flg"
            // switch is on.
            if (MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
                setRightText(R.string.ges_or_verify);
                setRightOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // Mode 1004 goes to VerifyFingerActivity as 2004 and carries the uri.
                        // Modes 1002 and 1003 both go as 2002 without it. In mode 1003 the finish
                        // here makes onDestroy report success as false.
                        if (gestureFlg == 1004) {
                            Intent intent = new Intent(mContext, VerifyFingerActivity.class);
                            intent.putExtra("finger_flg", 2004);
                            intent.putExtra("start_uri_android", uriAndroid);
                            mContext.startActivity(intent);
                            ClosePatternPswActivity.this.finish();
                        }else {
                            Intent intent = new Intent(mContext, VerifyFingerActivity.class);
                            intent.putExtra("finger_flg", 2002);
                            mContext.startActivity(intent);
                            ClosePatternPswActivity.this.finish();
                        }
                    }
                });
            }
        }
        mPageBinding.tvHandLogin.setVisibility(View.VISIBLE);
        mPageBinding.tvHandLogin.setOnClickListener(v -> {
            // 忘记手势密码
            showDialog(EmployeeApplication.getContext().getString(R.string.forget_ges), EmployeeApplication.getContext().getString(R.string.forget_ges_content), false);
        });
    }

    @Override
    public void initData() {
        super.initData();
        //跳转手势密码进来 展示头像
        GlideUtils.loadCircle(EmployeeApplication.getContext(), UserUtils.getImgUrl(MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_head", "")), R.mipmap.user_profile, mPageBinding.ivHead);
    }

    /**
     * Separate from the callback parameter of the same name. Only the 1003 branch sets it to true,
     * and onDestroy reads it, so any other way of leaving reports false.
     */
    boolean success = false;

    @Override
    public void gestureVerifySuccessListener(int errNum, List<ChaosGestureView.GestureBean> list, boolean success) {
        if (!success) {
            this.success = false;
            return;
        }
        // Every successful branch ends in finish(). In mode 1004 the switch under employee number
        // plus uriAndroid is flipped, and an absent key counts as false, so the first success
        // turns it on.
        if (gestureFlg == 1001) {
            //关闭
            MMKVUtils.getInstance(ClosePatternPswActivity.this).putBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
            mPageBinding.gesture.clearCache();
            // closeGes runs after gesture_flg was written false, so its check sees the gesture as
            // off. It then clears the per-app switches only if the fingerprint switch is off too.
            closeGes();
            showToast(R.string.gesture_close);
            finish();
        } else if (gestureFlg == 1002) {
            //重置 先验证
            showToast(R.string.gesture_reset);
            // Reset first verifies the old pattern here, then hands over to
            // SettingPatternPswActivity to draw a new one.
            startActivity(new Intent(ClosePatternPswActivity.this, SettingPatternPswActivity.class));
            finish();
        } else if (gestureFlg == 1003) {
            //验证就不需要清除
            this.success = true;
            // success must be set before finish(), because finish leads to onDestroy, which reads
            // it.
            finish();
        } else if (gestureFlg == 1004) {
            //小功能开启 or 关闭
            MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + uriAndroid,
                    !MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + uriAndroid, false));
            finish();
        }
    }

    @Override
    public void gestureVerifyWorngMax() {
        // With single set to true the cancel button is hidden, so after too many wrong attempts
        // the only choice is to log in again.
        showDialog(EmployeeApplication.getContext().getString(R.string.ges_expired), EmployeeApplication.getContext().getString(R.string.ges_wrong), true);
    }

    /**
     * description 关闭手势时 删除清空关闭登录
     */
    public void closeGes() {
        // APP_LIST is parsed as a JSON array of ChannelItem, and an empty string returns at once.
        String appListJson = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("APP_LIST", "");
        if (TextUtils.isEmpty(appListJson)) {
            return;
        }
        // If either the gesture or the fingerprint switch is still on, nothing is cleared.
        // Otherwise every listed app's switch, keyed by employee number plus its start URI, is set
        // false.
        if (MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false) || MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
        } else {
            List<ChannelItem> tempItems = JSON.parseArray(appListJson, ChannelItem.class);

            for (ChannelItem p : tempItems) {
                MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + p.getStartUriAndroid(), false);
            }
        }

    }

    /**
     * Shared dialog for the forgot-gesture link and for too many wrong attempts. Submit clears the
     * gesture switch and the view's cache, runs closeGes, starts LoginActivity and finishes every
     * activity held by AppManager. Cancel does nothing.
     */
    private void showDialog(String title, String sub, boolean single) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder()
                .setTitle(title)
                .setSubTitle(sub)
                .setSubTitleSize(15)
                .setTitleSize(20)
                .setSubmitText(mContext.getString(R.string.relogin));
        if (single) {
            builder.setCancelVisible(false);
        }
        builder.setCancelCorlor(R.color.blue_1677FF)
                .setSubmitCorlor(R.color.blue_1677FF)
                .setOnDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onSubmit(View view, BaseDialogFragment dialog) {
                        MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
                        mPageBinding.gesture.clearCache();
                        //手势、指纹从新登录时清除启动页面
                        closeGes();
                        ClosePatternPswActivity.this.startActivity(LoginActivity.class);
                        AppManager.getInstance().finishAll();
                    }

                    @Override
                    public void onCancel(View view, BaseDialogFragment dialog) {

                    }
                }).build().show(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only verify mode reports, passing true only when a pattern matched. Back, the
        // fingerprint switch and the relogin dialog all report false.
        if (gestureFlg == 1003) {
            GestureFingerListenerManager.getInstance(this).updateData(success);
        }
    }

    @Override
    public void finish() {
        super.finish();
        //去除activity的进入/退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_pattern_psw;
    }
}
