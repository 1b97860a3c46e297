/*
 * Searches the address book by keyword and keeps a short preview of matching people and
 * organisations. searchList posts the keyword and paging as JSON. Each reply first clears both
 * preview lists and both flags, then copies up to three records from each result page. The flag
 * for a section is set only when that page has records. mStatus becomes Empty when the reply is
 * null or both pages are empty, and Success otherwise.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.BasePageModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.model.SearchAllModel;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class SearchAllViewModel extends BaseViewModel {

    //搜索关键字
    public ObservableField<String> searchKey = new ObservableField<>("");
    /**
     * Holds the full reply, including records beyond the three shown in each preview list.
     */
    public ObservableField<SearchAllModel> mAllModel = new ObservableField<>();
    /**
     * True only when the people page of the last reply had at least one record.
     */
    public ObservableField<Boolean> hasPeople = new ObservableField<>(false);
    /**
     * True only when the organisation page of the last reply had at least one record.
     */
    public ObservableField<Boolean> hasCompany = new ObservableField<>(false);
    public ObservableArrayList<MemberModel> memberModelsList = new ObservableArrayList<>();
    public ObservableArrayList<FrameWorkModel> frameWorkModelsList = new ObservableArrayList<>();


    //搜索人员及公司
    public void searchList() {
        // The keyword comes from searchKey (initially an empty string); "type" is always "0", and
        // paging comes from the inherited page fields.
        Map<String, String> map = new HashMap<>();
        map.put("name", searchKey.get());
        map.put("type", "0");
        map.put("pageNum", String.valueOf(mCurrentPage.get()));
        map.put("pageSize", String.valueOf(mPageSize.get()));
        String s = JSON.toJSONString(map);

        // The body is the JSON-serialised map, posted as a single string.
        addDisposable(HttpUtils.getInstance().postJson("/api/user/app/searchAddressBookInfo", s, new ISimpleCallBack<SearchAllModel>() {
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
            public void onSuccess(SearchAllModel bean) {
                // Everything from the previous search is reset before the new reply is inspected,
                // so no old rows survive a new result.
                mAllModel.set(bean);
                memberModelsList.clear();
                frameWorkModelsList.clear();
                hasPeople.set(false);
                hasCompany.set(false);
                if (bean == null) {
                    mStatus.set(Status.Empty);
                } else {
                    BasePageModel<MemberModel> memberModelBasePageModel = bean.getSearchEmpInfo();
                    BasePageModel<FrameWorkModel> frameWorkModelBasePageModel = bean.getOrgVOPage();
                    // A null page, null records or an empty records list all count as empty; when
                    // both sections are empty the method returns with the lists cleared and both
                    // flags false.
                    if ((memberModelBasePageModel == null || memberModelBasePageModel.getRecords() == null || memberModelBasePageModel.getRecords().size() <= 0)
                            && (frameWorkModelBasePageModel == null || frameWorkModelBasePageModel.getRecords() == null || frameWorkModelBasePageModel.getRecords().size() <= 0)) {
                        mStatus.set(Status.Empty);
                        return;
                    }
                    mStatus.set(Status.Success);
                    if (memberModelBasePageModel != null && memberModelBasePageModel.getRecords() != null && memberModelBasePageModel.getRecords().size() > 0) {
                        //有人员
                        hasPeople.set(true);
                        // Caps the preview at three; for example, 7 records give the first three
                        // through subList(0, 3), and 2 records are copied whole.
                        if (memberModelBasePageModel.getRecords().size() <= 3) {
                            memberModelsList.addAll(memberModelBasePageModel.getRecords());
                        } else {
                            memberModelsList.addAll(memberModelBasePageModel.getRecords().subList(0, 3));
                        }
                    }
                    if (frameWorkModelBasePageModel != null && frameWorkModelBasePageModel.getRecords() != null && frameWorkModelBasePageModel.getRecords().size() > 0) {
                        //有公司
                        hasCompany.set(true);
                        // Same three-row cap as the people preview, applied to organisation
                        // records.
                        if (frameWorkModelBasePageModel.getRecords().size() <= 3) {
                            frameWorkModelsList.addAll(frameWorkModelBasePageModel.getRecords());
                        } else {
                            frameWorkModelsList.addAll(frameWorkModelBasePageModel.getRecords().subList(0, 3));
                        }
                    }
                }
            }
        }));
    }

}
