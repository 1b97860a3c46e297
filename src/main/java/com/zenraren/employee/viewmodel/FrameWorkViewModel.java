/*
 * Loads an organization directory for data-bound views: the list of companies, then the top-level
 * departments and employees of one company, then the sub-departments and employees of one
 * department. Each request is registered with addDisposable. Each one shows the shared loading
 * dialog when it starts and dismisses it on error or success. Each one moves mStatus from Loading
 * to Success or Empty, based on the size of the list it filled. Both department loaders write the
 * same mDepartList, so the list holds whatever the last finished request produced.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.ext.ObservableArrayListExt;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.BaseFrameDepartModel;
import com.zenraren.employee.model.FrameDepartModel;
import com.zenraren.employee.model.FrameTabModel;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameWorkViewModel extends BaseViewModel {

    /**
     * Companies from the address-book endpoint, replaced wholesale on each successful load.
     */
    public ObservableArrayList<FrameWorkModel> mCompanyList = new ObservableArrayList<>();
    /**
     * Mixed list: the department entries come first, then the member entries, both typed as the
     * common base model.
     */
    public ObservableArrayList<BaseFrameDepartModel> mDepartList = new ObservableArrayList<>();
    public ObservableArrayListExt<FrameTabModel> mTabList = new ObservableArrayListExt<>();

    public void getAllCompanyList() {
        // A cache mode is passed here, so the response arrives wrapped in CacheResult and the list
        // is read from its data field.
        addDisposable(HttpUtils.getInstance().doGet("/api/user/app/addressBookCompanies", null, CacheMode.FIRSTCACHE, new ISimpleCallBack<CacheResult<List<FrameWorkModel>>>() {

            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                onApiException(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(CacheResult<List<FrameWorkModel>> result) {
               List<FrameWorkModel> data = result.data;
                DialogUtils.getInstance().dismissLoading();
                // Clearing before addAll makes a repeat call replace the list instead of appending
                // to it. A null payload leaves the list empty, which yields Empty.
                mCompanyList.clear();
                if (data != null) {
                    mCompanyList.addAll(data);
                }
                mStatus.set(mCompanyList.size() > 0 ? Status.Success : Status.Empty);
            }
        }));
    }

    public void getDeptListByCompanyId(String orgId) {
        Map<String, String> map = new HashMap<>(4);
        map.put("orgId", orgId);
        // The payload is one FrameDepartModel holding two lists, unwrapped from CacheResult below.
        addDisposable(HttpUtils.getInstance().doGet("/api/user/common/getDeptList", map, new ISimpleCallBack<CacheResult<FrameDepartModel>>() {

            @Override
            public void onStart() {
                super.onStart();
                // Here the list is emptied as soon as the request starts, so an error leaves it
                // empty. getDeptListByDeptId clears only on success, which keeps the previous
                // level on screen.
                mDepartList.clear();
                DialogUtils.getInstance().showLoading(getContext());
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onApiException(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(CacheResult<FrameDepartModel> result) {
                FrameDepartModel data = result.data;
                DialogUtils.getInstance().dismissLoading();
                // A null payload adds nothing. Departments are appended before employees, so they
                // appear first.
                if(data != null){
                    final List<FrameDepartModel.DepartList> deptVOS = data.getDeptVOS();
                    final List<MemberModel> employeeVOS = data.getEmployeeVOS();
                    if(deptVOS != null){
                        mDepartList.addAll(deptVOS);
                    }
                    if(employeeVOS != null) {
                        mDepartList.addAll(employeeVOS);
                    }
                }
                // Example: 2 departments and a null employee list give a size of 2 and Success,
                // while a null payload or two empty lists give Empty.
                mStatus.set(data == null || mDepartList.size() <= 0 ? Status.Empty : Status.Success);
            }
        }));
    }

    public void getDeptListByDeptId(String deptId) {
        Map<String, String> map = new HashMap<>(4);
        map.put("deptId", deptId);
        // No cache mode is passed, so the callback receives FrameDepartModel directly rather than
        // a CacheResult.
        addDisposable(HttpUtils.getInstance().doGet("/api/user/common/getSubDeptList", map, new ISimpleCallBack<FrameDepartModel>() {

            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
                mStatus.set(Status.Loading);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                onApiException(e);
                ToastUtils.show(EmployeeApplication.getContext(), e.getMessage());
            }

            @Override
            public void onSuccess(FrameDepartModel data) {
                DialogUtils.getInstance().dismissLoading();
                // Clearing only here keeps the parent level's entries visible while loading and
                // after a failure.
                mDepartList.clear();
                if(data != null){
                    final List<FrameDepartModel.DepartList> deptVOS = data.getDeptVOS();
                    final List<MemberModel> employeeVOS = data.getEmployeeVOS();
                    // An empty list is skipped, which behaves the same as adding nothing.
                    if(deptVOS != null && deptVOS.size() > 0){
                        mDepartList.addAll(deptVOS);
                    }
                    if(employeeVOS != null && employeeVOS.size() > 0) {
                        mDepartList.addAll(employeeVOS);
                    }
                }

                mStatus.set(data != null && mDepartList != null && mDepartList.size() > 0 ? Status.Success : Status.Empty);
            }
        }));
    }

}
