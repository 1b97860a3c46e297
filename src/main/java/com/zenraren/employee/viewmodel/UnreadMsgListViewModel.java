/*
 * Pages through messages into mVerticalList and marks single messages as read. getVerticalList
 * uses the shared page counters: page 1 clears the list, later pages append, and a page without
 * records decrements the counter. Errors are shown as a toast and set mStatus to Net_Error.
 * markedRead posts the message and user ids, and only on a server status of 200 does it call the
 * supplied listener with the row position so the view can refresh that one row.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MessageModel;
import com.zenraren.employee.model.NoticeOtherModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class UnreadMsgListViewModel extends BaseViewModel {

    /**
     * No method in this class fills this list.
     */
    public ObservableArrayList<MessageModel> mHorizontalList = new ObservableArrayList<>();
    public ObservableArrayList<NoticeOtherModel.RecordsBean> mVerticalList = new ObservableArrayList<>();

    /**
     * 分页获取消息列表
     */
    public void getVerticalList() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("pageNum", String.valueOf(mCurrentPage.get()));
        dataMap.put("pageSize", String.valueOf(mPageSize.get()));
        dataMap.put("projectId", "");
        dataMap.put("messageType", "2");
        String toJsonStr = JSON.toJSONString(dataMap);
        addDisposable(HttpUtils.getInstance().postJson("api/msg/app/message/pageList", toJsonStr, new ISimpleCallBack<NoticeOtherModel>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
                // Unlike the search view models, errors are handled here directly instead of
                // through onApiException.
                mStatus.set(Status.Net_Error);

            }

            @Override
            public void onSuccess(NoticeOtherModel model) {
                // Clearing only on page 1 keeps earlier pages when loading more, and it happens
                // before the null check so an empty refresh still clears the list.
                if (mCurrentPage.get() == 1) {
                    mVerticalList.clear();
                }
                if (model != null) {
                    if (model.getRecords() != null) {
                        mVerticalList.addAll(model.getRecords());
                    } else {
                        // A response without records steps the page back by one, for example 3 to
                        // 2.
                        mCurrentPage.set(mCurrentPage.get() - 1);
                    }
                }
                // Empty when there is no response or the accumulated list is empty; otherwise
                // Success.
                mStatus.set(model == null || mVerticalList.size() <= 0 ? Status.Empty : Status.Success);
            }
        }));
    }

    /**
     * 标记已读
     *
     * @param pisition  列表位置，用于刷新单条
     * @param _id       消息id
     * @param projectId 项目id
     */
    public void markedRead(int pisition, String _id, String projectId, OnItemNotifyListener listener) {
        Map<String, String> map = new HashMap<>();
        // The current user id comes from UserUtils at call time.
        map.put("userId", UserUtils.getUserId());
        map.put("messageId", _id);
        map.put("projectId", projectId);
        addDisposable(HttpUtils.getInstance().doPost("api/msg/app/message/updatePerused", map, new ISimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                // A failure gives no toast and no callback, so the row keeps its unread look.
                super.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                JSONObject object = JSON.parseObject(s);
                int status = object.getIntValue("status");
                if (status == 200) {
                    // The position is the one given when the request was made; the listener is
                    // called only for status 200.
                    listener.notifyItemChanged(pisition);
                }
            }
        }));
    }

    /**
     * Implemented by the view so that a single row can be refreshed after it is marked read.
     */
    public interface OnItemNotifyListener {
        void notifyItemChanged(int position);
    }

}
