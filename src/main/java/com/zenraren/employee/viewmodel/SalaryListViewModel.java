/*
 * Loads the employee's salary records in pages of 10 into salaryModelList. The 1-based pageNum is
 * sent as "begin". A page-1 reply replaces the list and later pages are appended. If a page after
 * the first fails, pageNum is stepped back so that page can be requested again.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;

import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.SalaryModel;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalaryListViewModel extends BaseViewModel {

    /**
     * Page size, sent as the "rows" parameter.
     */
    private final String row = "10";
    /**
     * Public so the caller can move it before calling getSalaryList; it is only lowered here, on
     * error.
     */
    public int pageNum = 1;
    public ObservableArrayList<SalaryModel> salaryModelList = new ObservableArrayList<>();


    public void getSalaryList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("begin", String.valueOf(pageNum));
        paramsMap.put("rows", row);
        addDisposable(HttpUtils.getInstance().doGet("api/user/app/queryEmpSalary", paramsMap, new ISimpleCallBack<List<SalaryModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.show(AppManager.getInstance().getCurrent(), e.getMessage());
                // Rolls back a failed page, for example from 3 to 2; page 1 is never lowered
                // further.
                if (pageNum > 1) {
                    pageNum--;
                }
                // After an error, rows that are already loaded keep the screen in Success.
                mStatus.set(salaryModelList.size() > 0 ? Status.Success : Status.Empty);
            }

            @Override
            public void onSuccess(List<SalaryModel> salaryModels) {
                if (salaryModels != null) {
                    // Page 1 clears stale rows before adding; a null reply leaves the list as it
                    // was.
                    if (pageNum == 1) {
                        salaryModelList.clear();
                        salaryModelList.addAll(salaryModels);
                    } else {
                        salaryModelList.addAll(salaryModels);
                    }
                }
                // Status depends on the whole list, so an empty later page keeps Success when
                // earlier rows exist.
                mStatus.set(salaryModelList.size() > 0 ? Status.Success : Status.Empty);
            }
        }));
    }
}
