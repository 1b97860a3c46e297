/*
 * Settings screen for switching the per-employee fingerprint and gesture (pattern) locks on and
 * off, and for opening a verification step for each module in a list. Both switches are MMKV
 * booleans keyed by the employee number plus "finger_flg" or "gesture_flg", and the switch icons
 * are redrawn from those stored values rather than from fields. A click first records the flags as
 * they were, then either writes the new value directly or launches a verification or pattern
 * activity. onActivityResult then reads the flags again. When both locks were off before and
 * exactly one is on after, openAppList marks every app in the cached APP_LIST as enabled for this
 * employee.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.GestureFingerAdapter;
import com.zenraren.employee.databinding.ActivityGestureFingerSettingBinding;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.dialog.ConfirmDialog;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.viewmodel.GestureFingerSettingModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import java.util.List;

public class GestureFingerSettingActivity extends CommonMvvMActivity<ActivityGestureFingerSettingBinding, GestureFingerSettingModel> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Shows viewModel.mList. It is reloaded from that list when the view model reports Success and
     * after a result with request code 2.
     */
    GestureFingerAdapter gestureFingerAdapter;
    /**
     * Recreated on each onResume, including after returning from the system settings opened by the
     * enrollment dialog. The fingerprint click handler reads hardware and enrollment state from
     * it.
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Snapshot of the stored flags, taken when a switch is clicked and before anything changes.
     * openAppList compares these with the after values.
     */
    boolean beforeGesFlag;
    boolean beforeFingerFlag;
    /**
     * Flags read back after a change, either right after the direct fingerprint enable or in
     * onActivityResult.
     */
    boolean afterGesFlag;
    boolean afterFingerFlag;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.gesture_finger);
        gestureFingerAdapter = new GestureFingerAdapter(null, this);
        // The adapter must be attached before setFingerImg and setGesImg run, because both call
        // recycle.getAdapter().notifyDataSetChanged() and a null adapter would throw.
        mPageBinding.recycle.setAdapter(gestureFingerAdapter);
        setFingerImg();
        setGesImg();
    }

    @Override
    public void initData() {
        super.initData();
        // The list is handed to the adapter here, and again by the status callback when the view
        // model reports Success.
        viewModel.getAllModules();
        gestureFingerAdapter.setNewData(viewModel.mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFingerprintIdentify = new FingerprintIdentify(this);
    }

    /**
     * Only a Success status does anything, reloading the adapter from mList. Empty and Net_Error
     * have no effect. The callback is added in initEvent and removed in onDestroy.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cast holds because viewModel.mStatus is the only observable this callback is
            // added to here.
            ObservableField<BaseViewModel.Status> observableField = (ObservableField<BaseViewModel.Status>) sender;
            if (observableField.get().equals(BaseViewModel.Status.Success)) {
                gestureFingerAdapter.setNewData(viewModel.mList);
                gestureFingerAdapter.notifyDataSetChanged();
            } else if (observableField.get().equals(BaseViewModel.Status.Empty)) {
            } else if (observableField.get().equals(BaseViewModel.Status.Net_Error)) {
            }
        }
    };

    @Override
    public void initEvent() {
        super.initEvent();
        viewModel.mStatus.addOnPropertyChangedCallback(callback);

        // Without fingerprint hardware this shows a toast. With hardware but no enrolled
        // fingerprint it offers the system settings. Otherwise turning the lock on is immediate,
        // while turning it off requires verification in VerifyFingerActivity.
        mPageBinding.ivFingerRight.setOnClickListener(view -> {
            if (!mFingerprintIdentify.isHardwareEnable()) {
                showToast(R.string.cant_apply_finger);
            } else if (!mFingerprintIdentify.isFingerprintEnable()) {
                new ConfirmDialog.Builder().setTitle(EmployeeApplication.getContext().getString(R.string.input_fingerprint))
                        .setSubTitle(EmployeeApplication.getContext().getString(R.string.input_fingerprint_content)).setSubTitleSize(15)
                        .setTitleSize(20).setSubmitText(getString(R.string.setting))
                        .setSubmitCorlor(R.color.blue_1677FF).setCancelCorlor(R.color.blue_1677FF)
                        .setOnDialogClickListener(new DialogClickListener() {
                            @Override
                            public void onSubmit(View btn, BaseDialogFragment dialog) {
                                // Opens the general system settings so the user can enroll a
                                // fingerprint. mFingerprintIdentify is rebuilt in onResume on
                                // return.
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(View btn, BaseDialogFragment dialog) {

                            }
                        }).build().show(getSupportFragmentManager(), "ConfirmDialog");
            } else {
                // Both flags are captured before the change so openAppList can tell whether this
                // is the first lock being enabled.
                beforeGesFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
                beforeFingerFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false);
                if (!MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
                    // Writes the negation of the current value, which is true here, since this
                    // branch only runs when the flag is false.
                    MMKVUtils.getInstance(this).putBoolean(UserUtils.getEmpNo() + "finger_flg", !MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false));
                    // afterGesFlag is not re-read here, so openAppList uses its last value: false
                    // on a fresh screen, or whatever the last onActivityResult read.
                    afterFingerFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false);
                    setFingerImg();
                    openAppList();
                    ToastUtils.showGes(mContext, R.string.finger_open);
                } else {
                    // Turning the lock off goes through fingerprint verification with request code
                    // 0. The stored flag and the icon are refreshed in onActivityResult.
                    setFingerPV();
                }
            }
        });
        mPageBinding.ivGestureRight.setOnClickListener(view -> {
            beforeGesFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
            beforeFingerFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false);
            // Passes the current stored gesture state so setGesPV can choose between setting a new
            // pattern and closing the existing one.
            setGesPV(MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the flags are re-read after every returned activity,
        // whether or not the user completed it.
        afterGesFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
        afterFingerFlag = MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false);
        // Request code 2 comes from onItemClick and only refreshes the module list. Codes 0 and 1
        // come from switch changes, so the icons are redrawn and the first-lock rule in
        // openAppList is applied.
        if (requestCode == 2) {
            gestureFingerAdapter.setNewData(viewModel.mList);
        } else {
            setFingerImg();
            setGesImg();
            openAppList();
        }
    }

    /**
     * 指纹验证页
     */
    private void setFingerPV() {
        Intent intent = new Intent(this, VerifyFingerActivity.class);
        intent.putExtra("finger_flg", 2001);
        startActivityForResult(intent, 0);
    }

    /**
     * 设置指纹图标是否显示
     */
    private void setFingerImg() {
        if (MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
            mPageBinding.ivFingerRight.setImageResource(R.mipmap.switch_on_2x);
        } else {
            mPageBinding.ivFingerRight.setImageResource(R.mipmap.switch_off_2x);
        }
        mPageBinding.recycle.getAdapter().notifyDataSetChanged();
    }

    /**
     * 设置手势图标是否显示
     */
    private void setGesImg() {
        if (MMKVUtils.getInstance(this).getBoolean(UserUtils.getEmpNo() + "gesture_flg", false)) {
            mPageBinding.ivGestureRight.setImageResource(R.mipmap.switch_on_2x);
        } else {

            mPageBinding.ivGestureRight.setImageResource(R.mipmap.switch_off_2x);
        }
        mPageBinding.recycle.getAdapter().notifyDataSetChanged();
    }

    /**
     * 手势页
     */
    private void setGesPV(boolean flg) {
        // With no pattern set, stores gesline true and opens SettingPatternPswActivity with
        // request code 0. Otherwise stores gesline false and opens ClosePatternPswActivity with
        // request code 1. Both results reach the else branch of onActivityResult.
        if (!flg) {
            MMKVUtils.getInstance(this).putBoolean("gesline", true);
            Intent intent = new Intent(this, SettingPatternPswActivity.class);
            startActivityForResult(intent, 0);
        } else {
            MMKVUtils.getInstance(this).putBoolean("gesline", false);
            Intent intent = new Intent(this, ClosePatternPswActivity.class);
            intent.putExtra("gesture_flg", 1001);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 打开指纹或手势时如果之前为关闭的时候启动APP打开所支持的
     */
    public void openAppList() {
        // APP_LIST is read from the application-wide store, not a per-employee key, and is parsed
        // as a JSON array of ChannelItem. An empty or missing value returns with no change.
        String appList = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("APP_LIST", "");
        if (TextUtils.isEmpty(appList)) {
            return;
        }
        // For example, before (finger false, gesture false) and after (finger false, gesture true)
        // matches the first clause. After (true, true) matches neither clause, and neither does
        // any case where a lock was already on before.
        if (!beforeFingerFlag && !beforeGesFlag && afterGesFlag && !afterFingerFlag || !beforeFingerFlag && !beforeGesFlag && !afterGesFlag && afterFingerFlag) {
            List<ChannelItem> channelItemList = JSON.parseArray(appList, ChannelItem.class);
            for (ChannelItem channelItem : channelItemList) {
                // Each app is enabled under a key made of the employee number and its Android
                // start URI, so the setting is per employee and per app.
                MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + channelItem.getStartUriAndroid(), true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the view model no longer holds this activity's
        // callback.
        viewModel.mStatus.removeOnPropertyChangedCallback(callback);
        super.onDestroy();
    }

    @Override
    public GestureFingerSettingModel initViewModel() {
        return ViewModelProviders.of(this).get(GestureFingerSettingModel.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_finger_setting;
    }

    @Override
    public int initVariableId() {
        return 9;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores gesline false and opens a verification screen for the clicked module's start URI
        // with request code 2. It uses fingerprint when the fingerprint flag is on and the pattern
        // screen otherwise, regardless of the gesture flag.
        MMKVUtils.getInstance(this).putBoolean("gesline", false);
        if (MMKVUtils.getInstance(mContext).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)) {
            Intent intent = new Intent(this, VerifyFingerActivity.class);
            intent.putExtra("finger_flg", 2004);
            intent.putExtra("start_uri_android", viewModel.mList.get(position).getStartUriAndroid());
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(this, ClosePatternPswActivity.class);
            intent.putExtra("gesture_flg", 1004);
            intent.putExtra("start_uri_android", viewModel.mList.get(position).getStartUriAndroid());
            startActivityForResult(intent, 2);
        }
    }
}
