/*
 * RecyclerView adapter that gives one row per PermissionBean in the permission item layout,
 * filling the title and description texts from the bean.
 */
package com.jalmetor.common.permission;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetor.common.R;
import com.jalmetor.common.rationale.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public PermissionAdapter(List<PermissionBean> data) {
        super(R.layout.common_item_permission_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        helper.setText(R.id.tv_permission_title, item.getTitle());
        helper.setText(R.id.tv_permission_content, item.getDesc());
    }
}
