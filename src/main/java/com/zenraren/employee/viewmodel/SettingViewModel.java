/*
 * Backs the settings screen: clearing cached files and images, switching the app language,
 * checking for a newer release, confirming logout and opening the privacy policy page. checkUpdate
 * only stores a successful response in updateInfoModel. showUpdateDialog is a separate step that
 * takes an UpdateInfoModel as its argument, compares versions and offers the download. Every
 * dialog is shown through the current activity's support fragment manager, so these methods need a
 * live activity from the base class.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.appupdate.news.dialog.UpdateDialogFragment;
import com.example.appupdate.news.interf.SimpleDownloadListener;
import com.finddreams.languagelib.MultiLanguageUtil;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.interf.OnLanguagleDialogClickListener;
import com.zenraren.employee.model.UpdateInfoModel;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.dialog.ConfirmDialog;
import com.zenraren.employee.ui.dialog.LanguageDialog;
import com.zenraren.employee.utils.FileUtil;
import com.zenraren.employee.utils.GlideCacheUtils;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.webview.WebViewActivity;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.okhttp.news.HttpManagers;
import com.jalmetor.common.utils.AppUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SettingViewModel extends BaseViewModel {

    /**
     * Filled only by checkUpdate, and only when the response reports success and carries a body.
     */
    public ObservableField<UpdateInfoModel> updateInfoModel = new ObservableField<>();

    /**
     * 清除缓存
     */
    public void clearCache() {
        try {
            LogUtils.i(System.currentTimeMillis() + "");
            // Any exception is swallowed. If deleting the external cache directory throws, the
            // image cache clear below is skipped and the caller gets no signal either way.
            FileUtil.deleteDir(getContext().getExternalCacheDir());
            GlideCacheUtils.getInstance().clearImageAllCache(getContext());
        } catch (Exception e) {
        }
    }


    /**
     * 切换语言
     */
    public void changeLanguage() {
        // A bottom-anchored, full-width language picker that the user can cancel by tapping
        // outside it.
        new LanguageDialog.Builder()
                .setLocal(BaseDialogFragment.Local.BOTTOM)
                .setWidthScale(1)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnDialogClick(new OnLanguagleDialogClickListener() {
                    @Override
                    public void onSelect(View view, int position, BaseDialogFragment dialog) {
                        //切换多语言
                        MultiLanguageUtil.getInstance().updateLanguage(position, getContext());
                        //退出多有Activity
                        AppManager.getInstance().finishAll();
                        //重新启动主界面
                        startActivity(MainActivity.class);
                        // 去掉Activity切换过程动画
                        getActivity().overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onCancel(BaseDialogFragment dialog) {

                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        Map<String, String> map = new HashMap<>();
        // Fixed query parameter sent with every update check.
        map.put("platform_type", "Android_18");
        // The release service is reached through an absolute address with the common HttpManagers
        // client, not the app's HttpUtils.
        addDisposable(HttpManagers.getInstance().doGet("https://apprelease.example/release/version/release/featchInfo.do?", map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Failures are only logged; no dialog or status change follows.
                LogUtils.e(e);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // A parse failure, or a response without a success flag or a body, leaves
                    // updateInfoModel unchanged.
                    UpdateInfoModel model = JSON.parseObject(s, UpdateInfoModel.class);
                    if (model.getSuccess() && model.getBody() != null) {
                        updateInfoModel.set(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    public void showLoginOutDialog() {
        new ConfirmDialog.Builder()
                .setSubTitle("")
                .setTitle(getContext().getString(R.string.are_you_sure_log_out))
                .setTitleSize(18)
                .setTitleMarginBottom(DensityUtil.dp2px(26))
                .setOnDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onSubmit(View view, BaseDialogFragment dialog) {
                        // Logout happens only on submit; cancelling just closes the dialog.
                        UserUtils.logOut();
                    }

                    @Override
                    public void onCancel(View view, BaseDialogFragment dialog) {

                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager(), "ConfirmDialog");
    }

    /**
     * dialog有更新版本
     */
    public void showUpdateDialog(UpdateInfoModel info) {
        // A null model means no update information was stored, so nothing is shown.
        if (info == null) {
            return;
        }
        // The release's versionNo and the installed version name are both turned into integers by
        // AppUtils. A release that is equal to or older than the installed one shows no dialog.
        if (AppUtils.getVersionInt(info.getBody().getVersionNo()) <= AppUtils.getVersionInt(AppUtils.getVersionName(EmployeeApplication.getContext()))) {
            return;
        }
        // The update is optional: it is not forced, and the dialog can be cancelled or dismissed
        // by touching outside.
        new UpdateDialogFragment.Builder()
                .setApkUrl(info.getBody().getFilePacket())
                .setDesc(info.getBody().getReleaseDesc())
                .setForceUpdate(false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setLayoutId(R.layout.dialog_personal_update)
                .setDownLoadStateListener(new SimpleDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onLoadSuccess(String path) {
                        // Once the package has downloaded, the base class's finish() is called.
                        finish();
                    }
                })
                .build()
                .show(getActivity().getSupportFragmentManager());
    }

    public void intentPricacy() {
        // The page address travels in the bundle under the key "url" for WebViewActivity to load.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://apprelease.example/app/hszx/privacyPolicy.html");
        startActivity(WebViewActivity.class, bundle);
    }
}
