/*
 * Fetches the splash-screen advert for a fixed project id and exposes the first entry of the
 * returned list in advertUrl. The response is parsed by hand: the advert is taken only when the
 * status field is 200 and the data field parses to a non-empty JSON array. Any other successful
 * response leaves advertUrl as it was. mStatus becomes Success in those cases too.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SplashViewModel extends BaseViewModel {

    /**
     * 广告资源
     */
    public ObservableField<String> advertUrl = new ObservableField<>("");
    /**
     * 获取广告
     */
    public void getStartAdvertising() {
        Map<String, String> map = new HashMap<>();
        // Fixed project id sent with every request.
        map.put("projectId", "1203956338938355714");
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/advertising/getStart", map, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onApiException(e);
            }

            @Override
            public void onSuccess(String s) {
                JSONObject object = JSON.parseObject(s);
                int status = object.getIntValue("status");
                String data = object.getString("data");
                if (status == 200) {
                    // Only the first element is used; further entries in the array are ignored.
                    JSONArray array = JSON.parseArray(data);
                    if (array != null && array.size() > 0) {
                        advertUrl.set(array.get(0).toString());
                    }
                }
                // Success is set whatever the status field was, so the splash flow continues
                // without an advert.
                mStatus.set(Status.Success);
            }
        }));
    }


}
