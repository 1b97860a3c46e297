/*
 * Loads two message lists and tracks the unread count for the message screen. getHorizontalList
 * fills mHorizontalList with project menu entries. getVerticalList fills mVerticalList page by
 * page for one project. markedRead marks one message read, and markedAllRead marks a whole project
 * read. Both lower unReadSum and tell an OnItemNotifyListener which row changed. projectUnreadNum
 * reloads unReadSum from the server for the project in the projectId field. That field, unReadSum,
 * and the paging fields inherited from BaseViewModel are the shared state between these calls.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MessageModel;
import com.zenraren.employee.model.NoticeOtherModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeOtherViewModel extends BaseViewModel {

    /**
     * Replaced in full on each successful getHorizontalList response, so it always mirrors the
     * last reply.
     */
    public ObservableArrayList<MessageModel> mHorizontalList = new ObservableArrayList<>();
    /**
     * Paged message list: cleared when a page-1 response arrives and appended to for later pages.
     */
    public ObservableArrayList<NoticeOtherModel.RecordsBean> mVerticalList = new ObservableArrayList<>();
    /**
     * Read by markedAllRead and projectUnreadNum. getVerticalList takes its own projectId
     * parameter, which hides this field inside that method.
     */
    public ObservableField<String> projectId = new ObservableField<>();
    /**
     * Starts at 0. While it is 0, markedAllRead returns without a request, so projectUnreadNum has
     * to set a count first.
     */
    public ObservableField<Integer> unReadSum = new ObservableField<>(0);



    /**
     * GET with no query parameters; the response is bound straight to a list of MessageModel.
     */
    public void getHorizontalList() {
        addDisposable(HttpUtils.getInstance().doGet(ApiConstant.GET_MSG_PROJECT_MENU, null, new ISimpleCallBack<List<MessageModel>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                // Errors go to the base onApiException handler and are also shown as a toast
                // before the superclass callback runs.
                onApiException(e);
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
                super.onError(e);
            }

            @Override
            public void onSuccess(List<MessageModel> s) {
                // Clearing before addAll makes each reload replace the menu instead of stacking
                // duplicates.
                mHorizontalList.clear();
                mHorizontalList.addAll(s);
            }
        }));
    }


    public  void getVerticalList(String projectId){
        Map<String,String> map = new HashMap<>();
        // Page number and page size come from the inherited mCurrentPage and mPageSize, so the
        // caller moves mCurrentPage before loading the next page.
        map.put("pageNum",String.valueOf(mCurrentPage.get()));
        map.put("pageSize",String.valueOf(mPageSize.get()));
        map.put("projectId",projectId);
        map.put("messageType","2");
        // The map is serialised to one JSON string and posted as the request body, not as form
        // fields.
        String s = JSON.toJSONString(map);
        addDisposable(HttpUtils.getInstance().postJson("api/msg/app/message/pageList", s, new ISimpleCallBack<NoticeOtherModel>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
                mStatus.set(Status.Net_Error);
            }

            @Override
            public void onSuccess(NoticeOtherModel s) {
                // A page-1 response is treated as a refresh and drops earlier rows; any other page
                // is appended below them.
                if(mCurrentPage.get()==1){
                    mVerticalList.clear();
                }
                if(s!=null){
                    if(s.getRecords()!=null){
                        mVerticalList.addAll(s.getRecords());
                    }else{
                        // A body with no records steps the page counter back, so the next request
                        // asks for the same page again; for example, page 3 with null records
                        // leaves mCurrentPage at 2.
                        mCurrentPage.set(mCurrentPage.get()-1);
                    }

                }
                // Empty is chosen when the body is null or no rows remain after merging, so a
                // later empty page still shows Success if earlier rows exist.
                mStatus.set(s == null || mVerticalList.size() <=  0 ?Status.Empty:Status.Success);
            }
        }));
    }

    /**
     * 标为已读
     * @param messageId
     * @param projectId
     */
    public void markedRead(int position,String messageId, String projectId, OnItemNotifyListener listener){
        // Form POST with the current user's id, the message id and its project; the caller's row
        // position is carried only so the listener can refresh that row.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getUserId());
        map.put("messageId",messageId);
        map.put("projectId",projectId);
        addDisposable(HttpUtils.getInstance().doPost("api/msg/app/message/updatePerused", map, new ISimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                // The reply is a raw JSON string parsed here; only a "status" of 200 counts as
                // success, and any other value changes nothing.
                JSONObject res = JSON.parseObject(s);
                int status = res.getIntValue("status");
                String msg = res.getString("message");
                if(status == 200){
                    if(listener != null){
                        listener.notifyItemChanged(position);
                    }
                    // The guard keeps the counter from going below zero if the local count is
                    // already out of step with the server.
                    if(unReadSum.get() > 0){
                        unReadSum.set(unReadSum.get() - 1);
                    }
                }
            }
        }));
    }

    /**
     * 一键标记全部已读
     *
     */
    public void markedAllRead(OnItemNotifyListener listener){
        // With no unread messages, no request is sent.
        if(unReadSum.get() == 0)
            return;
        Map<String, String> userMap = new HashMap<>();
        userMap.put("userId", UserUtils.getUserId());
        // Uses the projectId field, so it must be set before this call.
        userMap.put("projectId",projectId.get());
        addDisposable(
                HttpUtils.getInstance().doPost("api/msg/app/message/preusedProject", userMap, new ISimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {

                        JSONObject res = JSON.parseObject(s);
                        int status = res.getIntValue("status");
                        String msg = res.getString("message");

                        // Success resets paging to page 1, so the next getVerticalList clears and
                        // reloads the list. The listener gets -1 instead of a row position.
                        if(status == 200){
                            mCurrentPage.set(1);
                            unReadSum.set(0);
                            if(listener != null) listener.notifyItemChanged(-1);
                        }else{
                            // A non-200 status shows the server's "message" text as a toast; the
                            // counter and paging stay unchanged.
                            ToastUtils.show(EmployeeApplication.getContext(),msg);
                        }
                    }
                })
        );
    }

    //根据企业ID获取总未读个数
    public void projectUnreadNum() {
        // GET with the projectId field as the only query parameter.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId.get());
        addDisposable(HttpUtils.getInstance().doGet("api/msg/app/message/projectUnreadNum", map, new ISimpleCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(String s) {
                JSONObject res = JSON.parseObject(s);
                int status = res.getIntValue("status");
                Integer num = res.getInteger("data");
                // The count is applied only when status is 200 and "data" holds a number;
                // otherwise unReadSum keeps its previous value.
                if(status == 200 && num != null){
                    unReadSum.set(num);
                }
            }
        }));
    }

    /**
     * Callback used by markedRead with the row position and by markedAllRead with -1.
     */
    public interface OnItemNotifyListener{
        void notifyItemChanged(int position);
    }

}
