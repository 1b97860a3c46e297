/*
 * Adapter for one level of the company contacts structure, holding departments and members in a
 * single list. getViewType picks each item's view type from its runtime class, and each type is
 * drawn by the provider registered for it.
 */
package com.zenraren.employee.ui.activity.framework;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenraren.employee.adapter.delegate.DepartItemProvider;
import com.zenraren.employee.adapter.delegate.MemberItemProvider;
import com.zenraren.employee.model.BaseFrameDepartModel;
import com.zenraren.employee.model.FrameDepartModel;
import com.zenraren.employee.model.MemberModel;

import java.util.List;

/**
 * @Description: 公司通讯录结构
 */
public class FrameDepartmentListAdapter extends MultipleItemRvAdapter<BaseFrameDepartModel, BaseViewHolder> {
    /**
     * View-type codes returned by getViewType: department rows are FrameDepartModel.DepartList
     * items and member rows are MemberModel items.
     */
    public static final int TYPE_DEPARTMENT = 100;
    public static final int TYPE_MEMBER = 200;

    public FrameDepartmentListAdapter(List<BaseFrameDepartModel> data) {
        super(data);
        // Must follow super(data), since it sets up the provider delegate and calls
        // registerItemProvider; rows cannot be drawn without it.
        finishInitialize();
    }

    @Override
    protected int getViewType(BaseFrameDepartModel departModel) {
       if (departModel instanceof FrameDepartModel.DepartList){
           return TYPE_DEPARTMENT;
       }
       if (departModel instanceof MemberModel){
            return TYPE_MEMBER;
       }
       return -1;
    }

    @Override
    public void registerItemProvider() {
        //provider 注册成员子部门类型
        mProviderDelegate.registerProvider(new DepartItemProvider());
        mProviderDelegate.registerProvider(new MemberItemProvider());
    }
}
