/*
 * Serves the message screen with two requests keyed by the stored user id. getData replaces the
 * observable message list and sets mStatus to Loading, then to Success or Empty. getUnReadSum does
 * not store the unread count; it posts the count as an UnReadSumEvent on the default EventBus, so
 * any subscriber can update a badge.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.event.UnReadSumEvent;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MessageModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageViewModel extends BaseViewModel {

    public ObservableArrayList<MessageModel> mList = new ObservableArrayList<>();
    public ObservableField<Boolean> is = new ObservableField<>();

    public void getData(){
        Map<String,String> map = new HashMap<>();
        map.put("userId", UserUtils.getUserId());
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/message/allProjectMsgList", map, new ISimpleCallBack<List<MessageModel>>() {

            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                // The failure is passed to onApiException and shown as a toast before the base
                // handler runs.
                MessageViewModel.this.onApiException(e);
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
                super.onError(e);
            }

            @Override
            public void onSuccess(List<MessageModel> messageModels) {
                // Clearing first means each successful load replaces the list rather than
                // appending; an empty result sets Empty.
                mList.clear();
                mList.addAll(messageModels);
                mStatus.set(mList.size() > 0 ? Status.Success : Status.Empty);
            }
        }));
    }

    public void getUnReadSum(){
        Map<String,String> map = new HashMap<>();
        map.put("userId", UserUtils.getUserId());
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/message/unreadNum", map, new ISimpleCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                JSONObject jSONObject = JSON.parseObject(s);
                int status = jSONObject.getIntValue("status");
                String data = jSONObject.getString("data");
                // Only status 200 posts an event; a null data field is posted as 0, and otherwise
                // the string is parsed, e.g. "3" becomes 3.
                if(status == 200){
                    EventBus.getDefault().post(new UnReadSumEvent(data == null ? 0 : Integer.valueOf(data)));
                }
            }
        }));
    }
}
