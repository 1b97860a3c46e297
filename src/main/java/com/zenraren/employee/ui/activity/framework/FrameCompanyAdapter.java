/*
 * Binds company entries into item_framework rows. Each row shows its name. The first row shows the
 * root view and hides the normal one, and every other row does the reverse. The bottom divider
 * gets a 30dp left margin on the last row and 63dp on every other row.
 */
package com.zenraren.employee.ui.activity.framework;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.FrameWorkModel;
import com.jalmetor.common.utils.DensityUtil;

import java.util.List;

public class FrameCompanyAdapter extends BaseQuickAdapter<FrameWorkModel, BaseViewHolder> {

    public FrameCompanyAdapter(List<FrameWorkModel> list) {
        super(R.layout.item_framework, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrameWorkModel data) {
        int position = helper.getAdapterPosition();
        View viewById = helper.getView(R.id.line_bottom);
        helper.setText(R.id.name, data.getName());
        helper.setGone(R.id.root, position == 0);
        helper.setGone(R.id.normal, position != 0);
        // The ViewGroup.LayoutParams overload keeps only width and height, not rules, which is why
        // the bottom-align rule is added again before the params are applied.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewById.getLayoutParams());
        if (position == getData().size() - 1) {
            layoutParams.setMargins(DensityUtil.dp2px(30f), 0, 0, 0);
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(63f), 0, 0, 0);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewById.setLayoutParams(layoutParams);
    }
}
