/*
 * Binds each FrameTabModel to item_frame_tab_layout and shows its name, styling the final entry
 * differently from all earlier ones.
 */
package com.zenraren.employee.adapter.frame;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.FrameTabModel;

import java.util.List;

public class FrameTabAdapter extends BaseQuickAdapter<FrameTabModel, BaseViewHolder> {

    public FrameTabAdapter(List<FrameTabModel> data) {
        super(R.layout.item_frame_tab_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrameTabModel item) {
         helper.setText(R.id.tv_title, item.getName());
         // The last data index marks the current entry. With three items, position 2 gets
         // common_gray_99 text and iv_right gone, while positions 0 and 1 get red_6d73_color text
         // and a visible iv_right.
         if(helper.getAdapterPosition()==getData().size()-1)
         {
             helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.common_gray_99));
             helper.setGone(R.id.iv_right,false);
         }else {
             helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.red_6d73_color));
             helper.setGone(R.id.iv_right,true);
         }

    }



}
