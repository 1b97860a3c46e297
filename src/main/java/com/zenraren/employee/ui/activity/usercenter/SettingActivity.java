/*
 * Settings screen that shows the combined image-cache size and the installed version, and marks
 * the update row when the server reports a newer version. initView computes the cache size once.
 * lazyLoad starts the update check, whose answer lands in updateInfoModel and fires the callback
 * added in initEvent. A GlideCacheSuccessEvent received on the main thread refreshes the cache
 * size after a short delay. The update callback is removed in onDestroy.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActSettingBinding;
import com.zenraren.employee.event.GlideCacheSuccessEvent;
import com.zenraren.employee.utils.GlideCacheUtils;
import com.zenraren.employee.viewmodel.SettingViewModel;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.utils.AppUtils;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends CommonMvvMActivity<ActSettingBinding, SettingViewModel> {
    private Observable.OnPropertyChangedCallback updateInfoCallback;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.my_setting);

        try {
            // The cache size is the external cache directory plus the image_manager_disk_cache
            // folder under the internal cache directory, summed before formatting. If either read
            // throws, the row keeps its layout text and the stack trace is printed.
            long redisCacheCount = GlideCacheUtils.getInstance().getFolderSize(getExternalCacheDir());
            long uilCacheCount = GlideCacheUtils.getInstance().getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            String cacheSize = GlideCacheUtils.getInstance().getFormatSize(redisCacheCount + uilCacheCount);
            mPageBinding.clearRedis.setRightString(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPageBinding.update.setRightString(getString(R.string.now_version_text) + AppUtils.getVersionName(EmployeeApplication.getContext()));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Triggers the update check; the answer is delivered to the updateInfoModel callback
        // registered in initEvent.
        viewModel.checkUpdate();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The callback is kept in a field so onDestroy can remove the same instance.
        viewModel.updateInfoModel.addOnPropertyChangedCallback(updateInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //判断版本是否是最新版本
                int currentVersionNo = AppUtils.getVersionInt(AppUtils.getVersionName(EmployeeApplication.getContext()));
                int newVersionNo = AppUtils.getVersionInt(viewModel.updateInfoModel.get().getBody().getVersionNo());
                // The marker icon is set only when the server's version number, converted by
                // getVersionInt, is greater than the installed one. Equal or lower values leave
                // the row unchanged, and nothing here clears the icon once it is set.
                if (newVersionNo > currentVersionNo) {
                    mPageBinding.update.setRightIcon(R.drawable.shape_rectangle_circle);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check and reset mean a second onDestroy call, or one before initEvent ran, does
        // not touch the view model.
        if (updateInfoCallback != null) {
            viewModel.updateInfoModel.removeOnPropertyChangedCallback(updateInfoCallback);
            updateInfoCallback = null;
        }
        super.onDestroy();
    }

    /**
     * 处理清理缓存成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(GlideCacheSuccessEvent cacheSuccessEvent) {
        try {
            // The Handler is created on the main thread because of ThreadMode.MAIN. After 500 ms,
            // the toast and the recomputed size from getCacheSize therefore run there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i(System.currentTimeMillis() + "");
                    ToastUtils.show(mContext, R.string.clear_success);
                    mPageBinding.clearRedis.setRightString(GlideCacheUtils.getInstance().getCacheSize(mContext));
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    @Override
    public SettingViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SettingViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

}
