/*
 * Adapter for a language picker list. Each row shows the language name and, when its model is
 * marked selected, uses the main colour and a selected icon. Taps are forwarded as a position to
 * an optional listener. Selection state lives in the LanguageModel items rather than in the
 * adapter.
 */
package com.zenraren.employee.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.LanguageModel;
import com.jalmetor.common.event.OnClickEvent;

import java.util.List;

public class LanguageDialogAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {

    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public LanguageDialogAdapter(List<LanguageModel> data) {
        super(R.layout.item_language_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageModel item) {
        SuperTextView textView = helper.getView(R.id.tv_language);
        textView.setLeftString(item.getName());
        textView.setLeftTextColor(item.isSelect() ? ContextCompat.getColor(mContext, R.color.app_main_color) : ContextCompat.getColor(mContext, R.color.common_gray_33));
        textView.setRightIcon(item.isSelect() ? R.mipmap.selected_red : R.drawable.shape_rectangle_r3_white);
        if (helper.getAdapterPosition() == 0) {
            // Divider line type 3 is applied only when binding the row at adapter position 0.
            textView.setDividerLineType(3);
        }
        // The position is read at click time through getAdapterPosition, so it reflects moves
        // since binding. With no listener set, taps do nothing.
        helper.getView(R.id.tv_language).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (clickListener != null) {
                    clickListener.setOnItemClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives the tapped row's adapter position.
     */
    public interface OnItemClickListener {
        void setOnItemClick(int position);
    }
}
