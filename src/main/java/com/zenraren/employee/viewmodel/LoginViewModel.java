/*
 * Handles the login screen: it checks that both fields are filled and that the password matches
 * the required pattern, then sends the employee number and the MD5 of the password to the login
 * endpoint. The response status picks the path. 5006 stores the session keys and opens a forced
 * password-change dialog. 200 hands the data to saveUserInfo, which persists the profile and
 * navigates. Anything else shows the server message. The loading dialog opened in onStart must be
 * dismissed on every exit branch. closeGes and saveUserInfo share per-employee flags in MMKV keyed
 * by UserUtils.getEmpNo().
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.manager.RouterManager;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.UserModel;
import com.zenraren.employee.ui.activity.ForgotPwdActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.dialog.ConfirmDialog;
import com.zenraren.employee.ui.dialog.ModifyPwdDialog;
import com.zenraren.employee.utils.Md5Util;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.interf.SingleDialogClickListener;
import com.jalmetor.common.utils.AppUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.IntentUtils;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    //用户名
    public ObservableField<String> username = new ObservableField<>();
    //密码
    public ObservableField<String> password = new ObservableField<>();
    //设备名称
    public ObservableField<String> localName = new ObservableField<>("");

    public ObservableField<Boolean> isClick = new ObservableField<>(false);

    /**
     * Returns with no message when either field is empty; only a failed pattern check shows a
     * toast.
     */
    public void login(){


        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(password.get())){
            return;
        }

        // The password rule lives in StringUtils.matcherPassword; a mismatch stops the request
        // before any network call.
        if (!StringUtils.matcherPassword(password.get())){
            ToastUtils.show(EmployeeApplication.getContext(),getContext().getString(R.string.password_have_to));
            return;
        }

        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(password.get())){
            return;
        }

        // The password goes out as the hex string from Md5Util, never as typed, and "mark" is
        // always "app".
        Map<String, String> map = new HashMap<>();
        map.put("empNo", username.get());
        map.put("mark","app");
        map.put("password", Md5Util.getMd5String(password.get()));

        // The request is registered through addDisposable; onStart shows the shared loading
        // dialog, which onError, the non-200 branches and saveUserInfo's finally each dismiss.
        addDisposable(HttpUtils.getInstance().doGet("api/user/app/login", map, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(LoginViewModel.this.getContext());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // fastjson's getIntValue yields 0 for a missing status, so a body without one
                    // falls to the "other" branch when data is present.
                    JSONObject jSONObject = JSON.parseObject(s);
                    int status = jSONObject.getIntValue("status");
                    String data = jSONObject.getString("data");
                    String message = jSONObject.getString("message");
                    // An empty data field means failure whatever the status: the loading dialog
                    // closes and the server message is shown.
                    if(!TextUtils.isEmpty(data)){

                        UserModel userModel = JSON.parseObject(data,UserModel.class);

                        // Id, token and token key are written before the status check, so they
                        // exist while the password dialog is open; the dialog's listener removes
                        // them again.
                        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_id",userModel.getUserId());
                        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_token",userModel.getTokenId());
                        MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_token_key",userModel.getTokenKey());

                        // Status 5006 shows the server message and then the password-change
                        // dialog; returning here skips saveUserInfo, so no profile is stored and
                        // no navigation happens.
                        if(status == 5006){//需要修改密码
                            DialogUtils.getInstance().dismissLoading();
                            ToastUtils.show(EmployeeApplication.getContext(),message);
                            // Back press and outside touches cannot dismiss the dialog, so the
                            // listener below is the only way out.
                            new ModifyPwdDialog.Builder()
                                    .setWidthScale(0.83f)
                                    .setEmpNo(userModel.getMobile())
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setDialogClickListener(new SingleDialogClickListener() {
                                        @Override
                                        public void onClick(View v, BaseDialogFragment dialogFragment) {
                                            // Clearing the typed password and the three stored
                                            // keys leaves the user logged out, so they must log in
                                            // again with the new password.
                                            password.set("");
                                            MMKVUtils.getInstance(EmployeeApplication.getContext()).remove("user_id");
                                            MMKVUtils.getInstance(EmployeeApplication.getContext()).remove("user_token");
                                            MMKVUtils.getInstance(EmployeeApplication.getContext()).remove("user_token_key");
                                        }
                                    }).build().show(LoginViewModel.this.getActivity().getSupportFragmentManager());
                            return;
                        }
                        // On 200 the loading dialog is left open; saveUserInfo dismisses it in its
                        // finally block.
                        if(status == 200){//成功
                            saveUserInfo(data);
                        }else {//其他
                            DialogUtils.getInstance().dismissLoading();
                            ToastUtils.show(EmployeeApplication.getContext(),message);
                            return;
                        }
                    }else {
                        DialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(EmployeeApplication.getContext(),message);
                        return;
                    }
                } catch (Exception e) {
                    DialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(EmployeeApplication.getContext(), LoginViewModel.this.getContext().getString(R.string.login_error));
                }
            }
        }));
    }


    /**
     * Parses the data string again into a UserModel and writes every profile key plus
     * is_first_login=false. It then reports the app name, version and localName for this employee.
     * The finally block runs even if parsing or storing threw, so navigation always happens.
     */
    private void saveUserInfo(String s){
        try {
            UserModel userModel = JSON.parseObject(s,UserModel.class);
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_id",userModel.getUserId());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_name",userModel.getEmpName());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_token",userModel.getTokenId());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_head",userModel.getPhotoUrl());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_empno", userModel.getEmpNo());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_token_key", userModel.getTokenKey());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_company", userModel.getOrgName());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_depart", userModel.getDeptName());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putString("user_mobile", userModel.getMobile());
            MMKVUtils.getInstance(EmployeeApplication.getContext()).putBoolean("is_first_login", false);//登录后修改，是否为第一次登录

            UserUtils.uploadAppInfo(userModel.getEmpNo(), AppUtils.getAppName(EmployeeApplication.getContext()),AppUtils.getVersionName(EmployeeApplication.getContext()),localName.get());
        }catch (Exception e){
            LogUtils.i("异常："+e.getMessage());
        }finally {
            DialogUtils.getInstance().dismissLoading();
            // The intent extra under UserUtils.getEmpNo() + "2003" picks the destination: empty or
            // absent opens MainActivity, "Finger_Close" toggles the fingerprint flag, and any
            // other value is passed to RouterManager as the route.
            if(TextUtils.isEmpty(getActivity().getIntent().getStringExtra(UserUtils.getEmpNo()+"2003"))){
                startActivity(MainActivity.class);
                getActivity().finish();
                return;
            }else if("Finger_Close".equals(getActivity().getIntent().getStringExtra(UserUtils.getEmpNo()+"2003"))){
                // Writes the negation of the current finger_flg (default false); e.g. stored true
                // becomes false, after which closeGes may clear the channel flags.
                MMKVUtils.getInstance(getActivity()).putBoolean(UserUtils.getEmpNo() + "finger_flg", !MMKVUtils.getInstance(getActivity()).getBoolean(UserUtils.getEmpNo() + "finger_flg",false));
                closeGes();
                getActivity().finish();
                return;
            }else {
                RouterManager.getInstance().startActivity(getActivity(), getActivity().getIntent().getStringExtra(UserUtils.getEmpNo()+"2003"));
                getActivity().finish();
            }
        }

    }


    /**
     * 忘记密码
     */
    public void toForgotPwd(){
        startActivity(ForgotPwdActivity.class);
    }


    /**
     * 有疑问
     */
    public void haveQuestion(){

        // The service number string serves both as the dialog subtitle (size 22, below a size-15
        // title) and as the number dialled on submit; cancel does nothing.
        new ConfirmDialog.Builder()
                .setSubTitle(getContext().getString(R.string.service_phone_number))
                .setTitle(getContext().getString(R.string.is_call_service))
                .setSubTitleSize(22)
                .setTitleSize(15)
                .setTitleMarginBottom(DensityUtil.dp2px(1f))
                .setSubTitleMarginBottom(DensityUtil.dp2px(14f))
                .setOnDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onCancel(View v, BaseDialogFragment dialogFragment) {

                    }

                    @Override
                    public void onSubmit(View v, BaseDialogFragment dialogFragment) {
                        IntentUtils.callPhone(v.getContext(),v.getContext().getString(R.string.service_phone_number));
                    }
                }).build().show(getActivity().getSupportFragmentManager(),"ConfirmDialog");
    }

    /**
     * 关闭手势密码或者指纹
     */
    public void closeGes(){
        // Reads the cached APP_LIST JSON; when it is empty, there are no channels and nothing is
        // changed.
        List<ChannelItem> channelItemList;
        String conent = MMKVUtils.getInstance(EmployeeApplication.getContext()).getString("APP_LIST", "");
        if (!TextUtils.isEmpty(conent)) {
            channelItemList = JSON.parseArray(conent, ChannelItem.class);
        }else {
            return;
        }

        // Channel flags are reset only when both gesture_flg and finger_flg are false for this
        // employee; e.g. gesture false and finger true leaves every channel flag untouched.
        if(!MMKVUtils.getInstance(getActivity()).getBoolean(UserUtils.getEmpNo() + "gesture_flg",false)
                && !MMKVUtils.getInstance(getActivity()).getBoolean(UserUtils.getEmpNo() + "finger_flg", false)){
            for (ChannelItem channelItem : channelItemList) {
                // Each flag key is the employee number concatenated with the channel's
                // startUriAndroid, so flags are kept per employee and per channel.
                MMKVUtils.getInstance(getActivity()).putBoolean(UserUtils.getEmpNo() + channelItem.getStartUriAndroid(), false);
            }
        }
    }

}
