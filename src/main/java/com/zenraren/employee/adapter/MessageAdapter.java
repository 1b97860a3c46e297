package com.zenraren.employee.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.MessageModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.StringUtils;
import com.jalmetor.common.utils.TimeUtils;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {
    public MessageAdapter(List<MessageModel> data) {
        super(R.layout.item_message_view_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        // Any exception while binding is swallowed silently, leaving the row as far as it got.
        try {
            helper.setText(R.id.tv_title, item.getProjectName());
            // setGone shows the view when passed true. The date appears only when a message time
            // exists, and it is shown relative to now.
            helper.setGone(R.id.tv_date, !TextUtils.isEmpty(item.getMsgTime()));
            if (!TextUtils.isEmpty(item.getMsgTime())) {
                helper.setText(R.id.tv_date, TimeUtils.getTimeSpanByNow(item.getMsgTime()));
            }
            helper.setText(R.id.tv_msg, item.getTitle());
            ImageView iv_head = helper.getView(R.id.iv_head);
            // A blank icon uses the default image directly rather than going through Glide.
            if (TextUtils.isEmpty(item.getProjectIcon())) {
                iv_head.setImageResource(R.mipmap.img_default_small);
            } else {
                GlideUtils.load(mContext, UserUtils.getImgUrl(item.getProjectIcon()), R.mipmap.img_default_small, iv_head);
            }

            //未读消息数
            helper.setGone(R.id.tv_num, item.getUnreadNum() != null && 0 != item.getUnreadNum() && !StringUtils.isEmptyString(item.getUnreadNum()));
            if (!StringUtils.isEmptyString(item.getUnreadNum() + "")) {
                // Counts above 99 collapse to a fixed label. For example, 150 shows "99+" and 5
                // shows "5".
                helper.setText(R.id.tv_num, item.getUnreadNum() > 99 ? "99+" : item.getUnreadNum() + "");
            }
            // The divider is rebuilt on each bind. Every row but the last gets a 69dp left inset,
            // and the last spans the full width.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f));
            layoutParams.leftMargin = helper.getAdapterPosition() != getData().size() - 1 ? DensityUtil.dp2px(69) : 0;
            layoutParams.bottomToBottom = R.id.constraintLayout;
            layoutParams.rightToRight = R.id.constraintLayout;
            helper.getView(R.id.line_view).setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }
}
