/*
 * Adds the displayed member to the user's usual contacts by posting their employee number and name
 * as a JSON body. Progress goes through mStatus: Loading at start, Success on status 200, Failed
 * otherwise.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MemberModel;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class MemberInfoViewModel extends BaseViewModel {

    public ObservableField<MemberModel> memberModel =  new ObservableField<>();




    /**
     * 添加常用联系人
     */
    public void addUsualContacts(){
        Map<String, String> map = new HashMap<>();
        // memberModel must be set before this is called, because get() is dereferenced directly.
        map.put("empNo", memberModel.get().getEmpNo());
        map.put("empName", memberModel.get().getEmpName());
        String body = JSON.toJSONString(map);

        addDisposable(HttpUtils.getInstance().postJson("/api/user/app/usualContacts/add",body, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                // Transport errors go to onApiException as well as a toast, while a non-200 reply
                // below only sets Failed and shows the server message.
                super.onError(e);
                MemberInfoViewModel.this.onApiException(e);
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                JSONObject jsonObject = JSON.parseObject(t);
                int status = jsonObject.getIntValue("status");
                String message = jsonObject.getString("message");
                if(status == 200){
                    mStatus.set(Status.Success);
                }else {
                    mStatus.set(Status.Failed);
                    ToastUtils.show(EmployeeApplication.getContext(),message);
                }

            }
        }));
    }


}
