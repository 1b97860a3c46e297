/*
 * Loads the app-module catalogue, flattens it into one list for a sectioned grid, and uploads the
 * user's choice of modules. getAllModules builds the rows in this order: a top label row, then
 * every item already in openList, then one MORE_STATE row whose child list holds a label row for
 * each group key followed by that group's items. Items equal to an entry of openList are marked
 * enabled, so openList must be filled before the response arrives. uploadModuleId posts the chosen
 * ids and, on status 200, sets submitState to true and broadcasts a ModuleEvent.
 */
package com.zenraren.employee.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.event.ModuleEvent;
import com.zenraren.employee.http.HttpUtils;
import com.zenraren.employee.http.callback.ISimpleCallBack;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.view.DialogUtils;
import com.jalmetor.common.utils.ToastUtils;
import com.jalmetor.common.viewmodel.BaseViewModel;
import com.zenraren.employee.adapter.drag.AllAppModulesAdapter;
import com.zenraren.employee.adapter.drag.MoreModulesGirdListAdapter;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AllModulesViewModel extends BaseViewModel {
    /**
     * Modules the user already has open; read in the success callback of getAllModules to mark
     * matching items and to place them after the top label.
     */
    public ObservableArrayList<ChannelItem> openList=new ObservableArrayList<>();
    /**
     * Flattened rows for the adapter; results are appended, and nothing in this class clears it.
     */
    public ObservableList<ChannelItem> mList=new ObservableArrayList<>();
    /**
     * Null until the first upload; false while an upload is running and true after a status-200
     * reply.
     */
    public ObservableField<Boolean> submitState=new ObservableField<>();
    //获取所有模块
    public void  getAllModules(){
        Map<String,String> param=new HashMap<>();
        param.put("type","1");
        Disposable disposable=HttpUtils.getInstance().doGet("api/user/common/getModuleApp", param, new ISimpleCallBack<String>(){
            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
                onApiException(e);
            }
            @Override
            public void onSuccess(String s) {
                try{
                    DialogUtils.getInstance().dismissLoading();
                    JSONObject jsonObject=JSON.parseObject(s);
                    int status=jsonObject.getIntValue("status");
                    // Any other status only dismisses the dialog, and mStatus and mList stay as
                    // they were.
                    if(status==200){
                        s=jsonObject.getString("data");
                        // The data field is a JSON array of objects, each mapping a group name to
                        // its module items.
                        TypeReference<List<Map<String,List<ChannelItem>>>> type=new TypeReference<List<Map<String,List<ChannelItem>>>>(){};
                        List<Map<String,List<ChannelItem>>> list=JSON.parseObject(s,type);
                        List<ChannelItem> data=new ArrayList<>();
                        ChannelItem myPlaces=new ChannelItem();
                        myPlaces.setItemType(AllAppModulesAdapter.TOP_LABEL_STATE);
                        // Header and label rows all get span size 5; grid items keep the span they
                        // were parsed with.
                        myPlaces.setSpanSize(5);
                        data.add(myPlaces);
                        if(list!=null){
                            ChannelItem otherPlaces=new ChannelItem();
                            otherPlaces.setItemType(AllAppModulesAdapter.MORE_STATE);
                            otherPlaces.setSpanSize(5);
                            List<ChannelItem> otherList=new ArrayList<>();

                            for (int i = 0; i <list.size() ; i++) {
                                Map<String,List<ChannelItem>> map=list.get(i);
                                Set<Map.Entry<String, List<ChannelItem>>> entries =map.entrySet();
                                for(Map.Entry<String, List<ChannelItem>> entry: entries){
                                    ChannelItem label=new ChannelItem();
                                    label.setItemType(MoreModulesGirdListAdapter.LABEL_LAYOUT);
                                    label.setSpanSize(5);
                                    label.setLabel(entry.getKey());
                                    otherList.add(label);
                                    List<ChannelItem> items=entry.getValue();
                                    // Example: a group key with three items adds one label row and
                                    // three grid rows to otherList.
                                    for (ChannelItem item :items) {
                                        item.setItemType(MoreModulesGirdListAdapter.GRID_LAYOUT);
                                        // mark modules that are already opened
                                        if(openList.size()>0){
                                            for(ChannelItem open:openList)
                                                if(open.equals(item)){
                                                    item.setEnable(true);
                                                    break;
                                                }
                                        }
                                        otherList.add(item);
                                    }
                                }
                            }
                            otherPlaces.setMoreItemList(otherList);
                            // Example: with two open modules, mList gets four rows: the top label,
                            // the two open modules and the MORE_STATE row.
                            data.addAll(openList);
                            data.add(otherPlaces);
                            mList.addAll(data);
                            mStatus.set(mList!=null&&mList.size()>0?Status.Success:Status.Empty);
                        }
                    }
                }catch (Exception e){
                    // A parse failure, such as a data field of the wrong shape, marks the load
                    // failed and shows the exception message.
                    mStatus.set(Status.Failed);
                    ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
                }
            }
        });
        addDisposable(disposable);
    }

    //上传模块和已经打开的模块
    public void uploadModuleId(String ids){
        // ids is sent as the raw JSON request body.
        Disposable disposable=HttpUtils.getInstance().postJson("/api/user/common/addPersonalApp", ids, new ISimpleCallBack<String>(){
            @Override
            public void onStart() {
                super.onStart();
                DialogUtils.getInstance().showLoading(getContext());
                submitState.set(false);
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                DialogUtils.getInstance().dismissLoading();
                ToastUtils.show(EmployeeApplication.getContext(),e.getMessage());
            }
            @Override
            public void onSuccess(String s) {
                DialogUtils.getInstance().dismissLoading();
                JSONObject jsonObject=JSON.parseObject(s);
                int status=jsonObject.getIntValue("status");
                String  msg=jsonObject.getString("message");
                if(status==200){
                    submitState.set(true);
                    // Lets subscribers on the default EventBus learn that the module set changed.
                    EventBus.getDefault().post(new ModuleEvent());
                    ToastUtils.show(EmployeeApplication.getContext(),getContext().getString(R.string.edit_success_text));
                }else{
                    // A non-200 status shows the server's message and leaves submitState false.
                    ToastUtils.show(EmployeeApplication.getContext(),msg);
                }
            }
        });
        addDisposable(disposable);
    }
}
