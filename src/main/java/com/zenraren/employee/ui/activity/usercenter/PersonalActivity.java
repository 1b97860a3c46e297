/*
 * Profile screen that loads the user's info through UserInfoViewModel and lets the user replace
 * the profile photo. A picture chosen through PictureSelector comes back in onActivityResult, and
 * its compressed file is uploaded. On success the returned value becomes the photo URL in the view
 * model, in the cached "user_head" entry and on the server through updateUserInfo. The updated
 * user object is then posted on the EventBus.
 */
package com.zenraren.employee.ui.activity.usercenter;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ActPersonalBinding;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.viewmodel.UserInfoViewModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalmetor.common.base.CommonMvvMActivity;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息界面
 */
public class PersonalActivity extends CommonMvvMActivity<ActPersonalBinding, UserInfoViewModel> {

    /**
     * Holds the last picker result; only its first item is used.
     */
    private List<LocalMedia> imageList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.personal_info);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        viewModel.getUserInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for PictureConfig.CHOOSE_REQUEST are handled; cancelled picks
        // and other request codes are ignored. get(0) expects the picker to return at least one
        // item.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片回调
                    imageList = PictureSelector.obtainMultipleResult(data);
                    headImageChange(imageList.get(0).getCompressPath());
                    break;
            }
        }
    }


    private void headImageChange(String compressPath) {

        List<File> fileList = new ArrayList<>();
        fileList.add(new File(compressPath));
        // Uploads a one-file list. The callback parses the response itself and routes failures to
        // the base onError.
        HttpUtils.getInstance().postFile("api/msg/fileApi/upload", fileList, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("Flashssss", "onError: " + e.toString());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    int status = jsonObject.getIntValue("status");
                    String message = jsonObject.getString("message");
                    if (status == 200) {
                        String data = jsonObject.getString("data");
                        // The response data is taken as the new photo URL and applied in this
                        // order: view model, local cache, server profile field, then an EventBus
                        // post of the same user object.
                        viewModel.user.get().setPhotoUrl(data);
                        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_head", data);
                        viewModel.updateUserInfo("photoUrl", data);
                        EventBus.getDefault().post(viewModel.user.get());
                    } else {
                        // A non-200 status is wrapped in an ApiException with the server message
                        // and status code, passed to the base callback's onError and then shown as
                        // a toast, matching the onError path.
                        super.onError(new ApiException(new Throwable(message), status));
                        showToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing failures and exceptions from the update steps are converted by
                    // ApiException.handleException so they are reported the same way.
                    ApiException apiException = ApiException.handleException(e);
                    super.onError(apiException);
                    showToast(apiException.getMessage());
                }
            }


        });
    }


    @Override
    public UserInfoViewModel initViewModel() {
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_personal;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

}
