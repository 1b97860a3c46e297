/*
 * Loads pages of employee search results for searchKey and gathers them in the observable mList. A
 * request for page 1 clears the list first, so a new search replaces the old results, while later
 * pages are appended. The full response is kept in searchModel. mStatus goes to Loading, then to
 * Empty or Success, and failures are handed to onApiException.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.model.SearchModel;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SearchListViewModel extends BaseViewModel {

    public ObservableField<String> searchKey = new ObservableField<>();
    /**
     * Observable, so bound adapters see each clear and addAll without a separate notify.
     */
    public ObservableArrayList<MemberModel> mList = new ObservableArrayList<>();
    public ObservableField<SearchModel> searchModel = new ObservableField<>();

    public void searchList() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("name", searchKey.get());
        dataMap.put("pageNum", String.valueOf(mCurrentPage.get()));
        dataMap.put("pageSize", String.valueOf(mPageSize.get()));
        String toJsonStr = JSON.toJSONString(dataMap);
        addDisposable(HttpUtils.getInstance().postJson("/api/user/app/searchEmpInfo", toJsonStr, new ISimpleCallBack<SearchModel>() {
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
            public void onSuccess(SearchModel model) {
                searchModel.set(model);
                // The list is cleared before the null check, so an empty first page still removes
                // stale results.
                if (mCurrentPage.get() == 1) {
                    mList.clear();
                }
                if (model != null) {
                    if (model.getRecords() != null) {
                        mList.addAll(model.getRecords());
                    } else {
                        // The page counter goes back by one when records are missing, for example
                        // 2 to 1, so the same page number is requested next time.
                        mCurrentPage.set(mCurrentPage.get() - 1);
                    }
                }

                // Success depends on the whole accumulated list, so a later page with no records
                // still reports Success if earlier pages filled mList.
                mStatus.set(model == null || mList.size() <= 0 ? Status.Empty : Status.Success);
            }
        }));
    }
}
