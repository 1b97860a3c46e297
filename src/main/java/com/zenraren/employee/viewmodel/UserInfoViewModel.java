/*
 * Loads the logged-in user's profile, opens an image picker for a new avatar, and edits the WeChat
 * and QQ fields through input dialogs. user starts as an empty UserModel, so the edit dialogs can
 * read fields before getUserInfo has replaced it with the server's model. setWeiXin and setQq
 * reject empty input, then call updateUserInfo with the field key "wx" or "qq". updateUserInfo
 * posts that single field and, on a server status of 200, writes the new value into the held
 * UserModel. choosePicture only launches the picker; its result comes back to the hosting
 * activity.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;
import android.text.InputType;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.ui.dialog.InputDialog;
import com.zenraren.employee.view.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.luck.picture.lib.config.PictureConfig;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class UserInfoViewModel extends BaseViewModel {

    /**
     * Starts with a non-null model, because the edit dialogs call user.get() directly.
     */
    public ObservableField<UserModel> user = new ObservableField<>(new UserModel());


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("client", "1");
        addDisposable(HttpUtils.getInstance().doGet("api/user/app/loginInfo", map, new ISimpleCallBack<UserModel>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure the toast is the only effect; user keeps its previous model.
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(UserModel userModel) {
                // Replaces the whole model, so fields changed locally by updateUserInfo are
                // overwritten by the server's values.
                user.set(userModel);
            }
        }));
    }


    /**
     * 选择头像
     */
    public void choosePicture() {
        // Picks a single image with a square crop (1:1, 700x700). The hosting activity receives
        // the result under request code PictureConfig.CHOOSE_REQUEST, so that code must match there.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)//单选
                .cropWH(700, 700)//裁剪尺寸
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .isDragFrame(true)
                .minimumCompressSize(200)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    /**
     * 修改微信
     */
    public void setWeiXin() {
        // The dialog's subtitle shows the current WeChat id, or a "none before" text when the
        // stored value is empty or null.
        InputDialog dialog = new InputDialog.ConfirmBuilder(getActivity())
                .setEditHint(getContext().getString(R.string.input_new_wechat))
                .setTittle(getContext().getString(R.string.change_wechat))
                .setOldInfo(!TextUtils.isEmpty(user.get().getWx()) ? getContext().getString(R.string.old_weixin) + user.get().getWx() : getContext().getString(R.string.no_weixin_before))
                .setWidthScale(0.8347f)
                .create();
        dialog.show();
        // The input field shared by both edit dialogs; here it holds the new WeChat id.
        ClearEditText username = dialog.findViewById(R.id.username);
        //确认修改
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            String userName = username.getText().toString();
            // Empty input shows a tip and returns, leaving the dialog open for another try.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.show(getContext(), R.string.input_wx_tips);
                return;
            }
            updateUserInfo("wx", userName);
            // The dialog closes as soon as the request is sent. A later failure is reported only
            // by toast, and the old value stays in user.
            dialog.dismiss();
        });

    }

    /**
     * 修改Qq
     */
    public void setQq() {
        InputDialog dialog = new InputDialog.ConfirmBuilder(getActivity())
                .setEditHint(getContext().getString(R.string.input_new_qq))
                .setTittle(getContext().getString(R.string.change_qq))
                .setOldInfo(!TextUtils.isEmpty(user.get().getQq()) ? getContext().getString(R.string.old_qq) + user.get().getQq() : getContext().getString(R.string.no_qq_before))
                .setWidthScale(0.8347f)
                .create();
        dialog.show();
        ClearEditText username = dialog.findViewById(R.id.username);
        // Restricts the keyboard to digits for QQ numbers.
        username.setInputType(InputType.TYPE_CLASS_NUMBER);

        //确认修改
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            String userQq = username.getText().toString();

            // Empty input keeps the dialog open and shows the QQ tip.
            if (TextUtils.isEmpty(userQq)) {
                ToastUtils.show(getContext(), R.string.input_qq_tips);
                return;
            }
            updateUserInfo("qq", userQq);
            dialog.dismiss();
        });
    }

    /**
     * 修改用户信息
     * type  qq wx
     */
    public void updateUserInfo(String type, String info) {
        Map<String, String> map = new HashMap<>();
        // type is both the form key sent to the server and the switch that selects which local
        // field is updated. A key other than "qq" or "wx" is still posted, but nothing changes
        // locally.
        map.put(type, info);
        addDisposable(HttpUtils.getInstance().doPost("api/user/app/updateInfo", map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
                LogUtils.i("Flashssss","修改信息" + e.toString());
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.i("Flashssss","修改信息" + s.toString());
                // Success is decided by the status field in the body, not by the callback alone.
                JSONObject object = JSON.parseObject(s);
                int status = object.getIntValue("status");
                String message = object.getString("message");
                //修改成功
                if (status == 200) {
                    // The new value is written into the held UserModel in place; user itself is
                    // not set again.
                    if ("qq".equals(type)) {
                        user.get().setQq(info);
                    } else if ("wx".equals(type)) {
                        user.get().setWx(info);
                    }
                } else {
                    // For any non-200 status the server's message is shown and the local model is
                    // left untouched.
                    ToastUtils.show(EmployeeApplication.getContext(), message);
                }
            }
        }));
    }


}
