/*
 * Fetches the full list of app modules and keeps it in mList for binding. On a non-empty result it
 * also stores that list as fastjson text under the key "APP_LIST" in MMKV storage. The loading
 * dialog opens when the request starts and closes on error or inside the success handler. Any
 * exception raised while handling the result sets mStatus to Failed and shows its message as a
 * toast.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class GestureFingerSettingModel extends BaseViewModel {

    public ObservableList<ChannelItem> mList = new ObservableArrayList();

    public void getAllModules() {
        // An empty map sends the request with no query parameters.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(HttpUtils.getInstance().doGet(ApiConstant.LIST_GET_ALL_APP, map, new ISimpleCallBack<List<ChannelItem>>() {

            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
                onApiException(e);

            }

            @Override
            public void onSuccess(List<ChannelItem> data) {
                try {
                    DialogUtils.getInstance().dismissLoading();
                    // The new items are appended without clearing, so a second call keeps the
                    // first call's items too. A null list makes ArrayList.addAll throw, which
                    // lands in the catch below.
                    mList.addAll(data);
                    // Only a non-empty list is persisted and marks Success. An empty response
                    // leaves mStatus as it was.
                    if (mList != null && mList.size() > 0) {
                        // The whole current mList is serialized, including items kept from earlier
                        // calls.
                        MMKVUtils.getInstance(getActivity()).putString("APP_LIST", JSON.toJSONString(mList));
                        mStatus.set(mList != null && mList.size() > 0 ? Status.Success : Status.Empty);
                    }
                } catch (Exception e) {
                    mStatus.set(Status.Failed);
                    ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
                }
            }
        }));
    }
}
