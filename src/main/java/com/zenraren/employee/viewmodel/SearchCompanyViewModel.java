/*
 * Runs an organisation search for the text in searchKey, one page at a time, and publishes the
 * page for the view. searchList builds a JSON body from searchKey and the inherited page counters,
 * posts it to the shared address-book search endpoint, and moves mStatus from Loading to Success
 * or Empty. Request failures go to the base class's onApiException. On success the whole page
 * object is stored in mOrgVOPage, and its records replace mCompanyList, so the list holds only the
 * page just received.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.BasePageModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.model.SearchAllModel;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCompanyViewModel extends BaseViewModel {

    public ObservableField<String> searchKey = new ObservableField<>();
    /**
     * A plain list, not an observable one, so a view learns of new records through mStatus or
     * mOrgVOPage changing, not through this field.
     */
    public List<FrameWorkModel> mCompanyList = new ArrayList<>();
    public ObservableField<BasePageModel<FrameWorkModel>> mOrgVOPage = new ObservableField<>();

    public void searchList() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("name", searchKey.get());
        // Type "2" selects organisations from the shared search endpoint; SearchPeopleViewModel
        // posts "1" to the same path.
        dataMap.put("type", "2");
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
                // Set before any checks, so a missing response or page also clears what the view
                // shows from mOrgVOPage.
                mOrgVOPage.set(model != null ? model.getOrgVOPage() : null);
                if (model != null && model.getOrgVOPage() != null) {
                    if (model.getOrgVOPage().getRecords() != null) {
                        mCompanyList= model.getOrgVOPage().getRecords();
                    } else {
                        // A page without a records list steps the counter back by one, for example
                        // 3 to 2, so that page is not counted as loaded.
                        mCurrentPage.set(mCurrentPage.get() - 1);
                    }
                    // In that case mCompanyList still holds the previous page's records, so the
                    // status can still be Success.
                    mStatus.set(mCompanyList.size() > 0 ? Status.Success : Status.Empty);
                } else {
                    mStatus.set(Status.Empty);
                }
            }
        }));
    }
}
