/*
 * Shows a fingerprint prompt in a dialog that cannot be cancelled, starts identification at once,
 * and acts on the result according to the "finger_flg" intent extra. With 2001 it turns the user's
 * fingerprint setting off, with 2004 it flips the verification flag for the app named by
 * "start_uri_android", and with any other value it records success. For 2002, onDestroy then
 * reports that success to GestureFingerListenerManager. The dialog's submit button falls back to
 * LoginActivity for password entry, and a gesture-login link opens ClosePatternPswActivity when
 * gesture mode is on. Settings live in MMKV under keys prefixed with the employee number.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActivityVerifyFingerBinding;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.utils.GestureFingerListenerManager;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.base.CommonBaseActivity;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.util.List;

public class VerifyFingerActivity extends CommonBaseActivity<ActivityVerifyFingerBinding> {

    /**
     * Created in initView, started in initVerify, and cancelled on submit, on cancel and in
     * onDestroy.
     */
    private FingerprintIdentify mFingerprintIdentify;
    private Dialog dialog;
    private TextView tvSubmit;
    /**
     * Set only by onFailed; once true, tapping the fingerprint image no longer reopens the dialog.
     */
    private boolean isLock;
    private TextView tv_dialog_titile;
    private ImageView imageView;
    private TextView tv_hand_login;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Together with the finish override, this makes the screen open and close without a
        // transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_finger;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.fingerprint_verification);
        mFingerprintIdentify = new FingerprintIdentify(this);
        // The avatar URL comes from the "user_head" MMKV string, and user_profile is the
        // placeholder.
        GlideUtils.loadCircle(EmployeeApplication.getContext(), UserUtils.getImgUrl(MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("user_head", "")),
                R.mipmap.user_profile, mPageBinding.ivHead);
        // showVerifyDialog starts identification, so it must run after mFingerprintIdentify is
        // created above.
        showVerifyDialog();
    }

    /**
     * Becomes true only in onSucceed's default branch; onDestroy passes it on when finger_flg is
     * 2002.
     */
    boolean success = false;
    private String uriAndroid = "";

    private void showVerifyDialog() {
        dialog = new Dialog(this, R.style.FingerDialog);
        dialog.setContentView(R.layout.item_verify_dialog);
        // The back key cannot close the dialog; only tv_cancel or the lock callbacks dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_dialog_titile = dialog.findViewById(R.id.tv_top);
        tvSubmit = dialog.findViewById(R.id.tv_submit);


        // Submit becomes visible only after a mismatch. It stores "Finger_Close" for the 2001
        // close flow, or otherwise the "Finger_Uri" extra, under empNo + "2003" and hands that to
        // LoginActivity. Identification is cancelled first so the sensor stops before the screen
        // finishes.
        tvSubmit.setOnClickListener(v -> {
            mFingerprintIdentify.cancelIdentify();
            Bundle bundle = new Bundle();
            if (getIntent().getIntExtra("finger_flg", 2001) == 2001) {//输入密码_关闭指纹模式
                bundle.putString(UserUtils.getEmpNo() + "2003", "Finger_Close");
            } else {
                bundle.putString(UserUtils.getEmpNo() + "2003", getIntent().getStringExtra("Finger_Uri"));
            }
            startActivity(LoginActivity.class, bundle);
            finish();
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes but the activity stays; tapping the fingerprint image resumes
                // identification and reshows it.
                dialog.dismiss();
                mFingerprintIdentify.cancelIdentify();
            }
        });
        // The dialog was shown a few lines above, so identification starts on this first pass.
        if (dialog.isShowing()) {
            initVerify();
        }
        tv_hand_login = findViewById(R.id.tv_hand_login);
        // The gesture link appears only for flags 2002 and 2004, and only when empNo +
        // "gesture_flg" is true; every other flag hides it.
        if (getIntent().getIntExtra("finger_flg", 2001) == 2002) {
            //判断是否开启手势模式
            if (MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false)) {
                tv_hand_login.setVisibility(View.VISIBLE);
            } else {
                tv_hand_login.setVisibility(View.GONE);
            }
        } else if (getIntent().getIntExtra("finger_flg", 2001) == 2004) {
            //判断是否开启手势模式
            if (MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false)) {
                tv_hand_login.setVisibility(View.VISIBLE);
            } else {
                tv_hand_login.setVisibility(View.GONE);
            }
        } else {
            tv_hand_login.setVisibility(View.GONE);
        }

        tv_hand_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击手势登录
                if (getIntent().getIntExtra("finger_flg", 2001) == 2002) {
                    Intent intent = new Intent(getApplicationContext(), ClosePatternPswActivity.class);
                    intent.putExtra("gesture_flg", 1003);
                    startActivity(intent);
                    finish();
                } else {
                    uriAndroid = getIntent().getStringExtra("start_uri_android");
                    Intent intent = new Intent(getApplicationContext(), ClosePatternPswActivity.class);
                    intent.putExtra("gesture_flg", 1004);
                    intent.putExtra("start_uri_android", uriAndroid);
                    startActivity(intent);
                    finish();
                }
            }
        });
        imageView = findViewById(R.id.iv_verify_finger);
        imageView.setOnClickListener(v -> {
            // While locked the tap is ignored. Otherwise a hidden dialog is shown again and
            // identification resumes.
            if (isLock) return;
            if (!dialog.isShowing()) {
                mFingerprintIdentify.resumeIdentify();
                dialog.show();
            }
        });
    }

    private void initVerify() {
        mFingerprintIdentify.startIdentify(20, new BaseFingerprint.FingerprintIdentifyListener() {

            @Override
            public void onSucceed() {
                // The finger flag is cleared before closeGes because closeGes reads it back to
                // decide whether both modes are off.
                if (getIntent().getIntExtra("finger_flg", 2001) == 2001) {//关闭指纹模式
                    MMKVUtils.getInstance(VerifyFingerActivity.this).putBoolean(UserUtils.getEmpNo() + "finger_flg", false);
                    closeGes();
                    finish();
                } else if (getIntent().getIntExtra("finger_flg", 2001) == 2004) {
                    //切换该应用的验证开关
                    uriAndroid = getIntent().getStringExtra("start_uri_android");
                    // Reads the current flag (default false) and writes its negation, so false
                    // becomes true and true becomes false.
                    MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + uriAndroid,
                            !MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + uriAndroid, false));
                    finish();
                } else {
                    success = true;
                    finish();
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // The title changes to a retry prompt, and submit is exposed so the user can
                // switch to password login.
                success = false;
                if (dialog != null && dialog.isShowing()) {
                    tv_dialog_titile.setText(getString(R.string.try_again));
                    tvSubmit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Sets isLock so that later image taps are ignored, and closes the dialog; the
                // activity stays open.
                showToast(R.string.finger_locked);
                success = false;
                isLock = true;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Shows the same toast and dismisses the dialog, but leaves isLock false, so an
                // image tap can reopen the dialog.
                success = false;
                showToast(R.string.finger_locked);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 关闭手势
     */
    public void closeGes() {
        // Runs only when APP_LIST holds JSON and both gesture and fingerprint are off. It parses
        // the list into ChannelItems and writes false under empNo + each item's start URI. An
        // empty string returns at once.
        String jsonString = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("APP_LIST", "");
        if (TextUtils.isEmpty(jsonString)) return;
        boolean isOpenGes = MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
        boolean isOpenFinger = MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "finger_flg", false);
        if (!isOpenGes && !isOpenFinger) {//全没开启
            List<ChannelItem> datalist = JSON.parseArray(jsonString, ChannelItem.class);
            for (ChannelItem channelItem : datalist) {
                MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + channelItem.getStartUriAndroid(), false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the sensor and dismisses a showing dialog so neither outlives the activity window.
        mFingerprintIdentify.cancelIdentify();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Only the 2002 flow reports its result, and it does so after the superclass teardown.
        if (getIntent().getIntExtra("finger_flg", 2001) == 2002)
            GestureFingerListenerManager.getInstance(this).updateData(success);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
