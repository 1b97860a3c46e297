/*
 * Runs a people search (request type "1") against the same address-book endpoint as
 * SearchCompanyViewModel and reads the employee part of the response. The request body holds
 * searchKey, the type and the inherited page number and size, serialised to JSON. On success the
 * employee page goes to mSearchEmpInfo, and its records replace mPeopleList instead of being added
 * to it. mStatus becomes Empty when there is no response or no employee page, and otherwise
 * follows the size of mPeopleList.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.BasePageModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.model.SearchAllModel;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPeopleViewModel extends BaseViewModel {

    public ObservableField<String> searchKey = new ObservableField<>();
    /**
     * Not observable; the view has to read it after mStatus or mSearchEmpInfo changes.
     */
    public List<MemberModel> mPeopleList = new ArrayList<>();
    public ObservableField<BasePageModel<MemberModel>> mSearchEmpInfo = new ObservableField<>();

    public void searchList() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("name", searchKey.get());
        dataMap.put("type", "1");
        dataMap.put("pageNum", String.valueOf(mCurrentPage.get()));
        dataMap.put("pageSize", String.valueOf(mPageSize.get()));
        String toJsonStr = JSON.toJSONString(dataMap);
        addDisposable(HttpUtils.getInstance().postJson("/api/user/app/searchAddressBookInfo", toJsonStr, new ISimpleCallBack<SearchAllModel>() {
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
            public void onSuccess(SearchAllModel model) {
                // Cleared to null when the response is missing, so the view never keeps a page
                // from an earlier search.
                mSearchEmpInfo.set(model != null ? model.getSearchEmpInfo() : null);
                if (model != null && model.getSearchEmpInfo() != null) {
                    if (model.getSearchEmpInfo().getRecords() != null) {
                        mPeopleList = model.getSearchEmpInfo().getRecords();
                    } else {
                        // A page with no records list decrements the page counter, for example 2
                        // to 1, and mPeopleList keeps its previous contents.
                        mCurrentPage.set(mCurrentPage.get() - 1);
                    }
                    // Because mPeopleList may still hold earlier records, this can report Success
                    // even when the latest page had none.
                    mStatus.set(mPeopleList.size() > 0 ? Status.Success : Status.Empty);
                } else {
                    mStatus.set(Status.Empty);
                }
            }
        }));
    }
}
