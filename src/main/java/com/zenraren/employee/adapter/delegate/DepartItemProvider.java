/*
 * Binds a department row in the mixed framework list: the title shows the department name with its
 * employee count in brackets, and the bottom divider is rebuilt on each bind so it can be indented
 * or not depending on whether the row is the adapter's last.
 */
package com.zenraren.employee.adapter.delegate;

import android.support.constraint.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenraren.employee.R;
import com.zenraren.employee.model.FrameDepartModel;
import com.jalmetor.common.utils.DensityUtil;
import com.zenraren.employee.ui.activity.framework.FrameDepartmentListAdapter;

public class DepartItemProvider extends BaseItemProvider<FrameDepartModel.DepartList, BaseViewHolder> {

    @Override
    public int viewType() {
        return FrameDepartmentListAdapter.TYPE_DEPARTMENT;
    }

    @Override
    public int layout() {
        return R.layout.item_depart_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, FrameDepartModel.DepartList data, int position) {
        //绑定数据
        helper.setText(R.id.tv_title,data.getDeptName()+"("+(data.getEmpNum()==null?0:data.getEmpNum())+")");

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f));
        // Only the final adapter position gets a full-width divider; every other row starts 16dp
        // in. With five items, position 4 gets margin 0 and positions 0 to 3 get 16dp.
        layoutParams.leftMargin = (helper.getAdapterPosition()==mData.size()-1)?0:DensityUtil.dp2px(16.0f);
        layoutParams.bottomToBottom = R.id.constraintLayout;
        layoutParams.rightToRight = R.id.constraintLayout;
        helper.getView(R.id.line).setLayoutParams(layoutParams);
    }
}
