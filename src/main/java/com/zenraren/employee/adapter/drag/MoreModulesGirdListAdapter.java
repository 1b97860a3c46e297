/*
 * Renders the nested module grid inside the "more" row. Label entries show a section title, and
 * module cells show icon and name; in edit mode they also show an add icon chosen by the item's
 * enable flag. Edit mode is fixed at construction, and the outer adapter builds a new instance on
 * each bind of the more row to change it.
 */
package com.zenraren.employee.adapter.drag;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;

import java.util.List;

public class MoreModulesGirdListAdapter extends BaseMultiItemQuickAdapter<ChannelItem, BaseViewHolder> {
    /**
     * Both type values equal the outer adapter's constants (GRID_LAYOUT with OPEN_STATE,
     * LABEL_LAYOUT with MORE_STATE), so an item retyped as an opened tile still binds as a cell
     * here.
     */
    public static final int GRID_LAYOUT = 1;

    public static final int LABEL_LAYOUT = 4;
    private boolean isEdit;

    public MoreModulesGirdListAdapter(boolean isEdit, List<ChannelItem> data) {
        super(data);
        this.isEdit = isEdit;
        addItemType(LABEL_LAYOUT, R.layout.item_all_more_modules_label_layout);
        addItemType(GRID_LAYOUT,R.layout.item_all_open_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChannelItem item) {
        switch (item.getItemType()) {
            case GRID_LAYOUT:
                if (null == item) return;
                helper.setBackgroundRes(R.id.ll_con, isEdit ? R.drawable.gray_r3dp_shape : R.color.app_home_white);
                helper.setVisible(R.id.iv_state, isEdit);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                GlideUtils.load(mContext, UserUtils.getImgUrl(item.getAppUrl()), R.mipmap.img_default_small, DensityUtil.dp2px(50.0f), ivIcon);
                helper.setText(R.id.tv_name, item.getAppName());
                if(isEdit){
                        // Enabled items, the ones already opened, get the grey add icon and the
                        // rest get the red one.
                        helper.setImageResource(R.id.iv_state,item.isEnable() ? R.mipmap.icon_add_grey : R.mipmap.icon_add_red);
                }
                break;
            case LABEL_LAYOUT:
                helper.setText(R.id.tv_label, item.getLabel());
                break;

        }
    }
}
