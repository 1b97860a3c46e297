/*
 * Fetches the user's frequent contacts with a GET that has no parameters, shows a loading dialog
 * meanwhile, and replaces mList with the returned records. mStatus goes to Loading on start, then
 * to Empty when the reply or its record list is missing or empty, and to Success otherwise.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.model.SearchModel;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class ContactsViewModel extends BaseViewModel{
    public ObservableList<MemberModel> mList=new ObservableArrayList<>();
    //获取常用联系人
    public void getUsualContacts(){
        Disposable disposable= HttpUtils.getInstance().doGet("api/user/app/usualContacts/query", null, new ISimpleCallBack<SearchModel>(){
            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
                mStatus.set(Status.Loading);
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                onApiException(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
            }
            @Override
            public void onSuccess(SearchModel searchModel) {
                DialogUtils.getInstance().dismissLoading();
                // Cleared before adding, so each call replaces the previous contacts instead of
                // appending to them.
                mList.clear();
                if(searchModel!=null&&searchModel.getRecords()!=null){
                    mList.addAll(searchModel.getRecords());
                }
                // Example: a reply with null records leaves mList empty and sets Empty.
                mStatus.set(searchModel==null||mList.size()<=0?Status.Empty:Status.Success);
            }
        });
        addDisposable(disposable);
    }
}
