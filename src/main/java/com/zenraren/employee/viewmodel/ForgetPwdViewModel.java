/*
 * Starts the forgotten-password flow: it checks the bound phone number, posts an SMS code request
 * and, on success, opens the verification screen with the number. Nothing happens when the number
 * is empty or fails StringUtils.validatePhone, and errors from the request are only logged and
 * shown as a toast.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.ui.activity.VerificationActivity;
import com.jalmetor.common.utils.LogUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdViewModel extends BaseViewModel{
    /**
     * Phone number bound to the view; it starts as an empty string, not null.
     */
    public ObservableField<String> phone = new ObservableField<>("");

    public ObservableField<Boolean> isClick=new ObservableField<>(false);

    public void toVerify(){
        if(TextUtils.isEmpty(phone.get())) return;
        if(!TextUtils.isEmpty(phone.get())){
            if(StringUtils.validatePhone(phone.get())){
                sendVerification();
            }
        }
    }

    private void sendVerification(){
        Map<String,String> params=new HashMap<>();
        // smsType 1 is sent as a form parameter together with the mobile number.
        params.put("smsType","1");
        params.put("mobile",phone.get());
        HttpUtils.getInstance().doPost("api/user/message/send",params,new ISimpleCallBack<String>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtils.i("onError: "+e.toString());
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
            }
            @Override
            public void onSuccess(String s) {
                LogUtils.i("onSuccess: "+s);
                JSONObject jsonObject= JSON.parseObject(s);
                int status=jsonObject.getIntValue("status");
                String msg=jsonObject.getString("message");
                // Status 200 shows the localized send-success text; any other status shows the
                // server's message and stays on this screen.
                ToastUtils.show(EmployeeApplication.getContext(),status==200?getContext().getString(R.string.send_success_text):msg);
                if(status==200){
                    Bundle bundle=new Bundle();
                    // The number is passed to VerificationActivity under the key "phone".
                    bundle.putString("phone",phone.get());
                    startActivity(VerificationActivity.class,bundle);
                }
            }
        });
    }
}
