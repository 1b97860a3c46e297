/*
 * Adapter for notice records of two kinds. Each record's type picks one of the two layouts
 * registered in the constructor, and convert sends the row to the matching bind method. Visit
 * notices show title, time, project name, HTML content, an unread marker, an avatar and optional
 * link text. System notices show title, time, HTML content, an unread marker and an avatar.
 */
package com.zenraren.employee.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.NoticeOtherModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.utils.GlideUtils;

import java.util.List;

public class NoticeOtherAdapter extends BaseMultiItemQuickAdapter<NoticeOtherModel.RecordsBean, BaseViewHolder> {

    public static final int VISIT_NOTICE_TYPE = 1;//拜访通知类型
    public static final int SYSTEM_NOTICE_TYPE = 2;//系统通知类型

    public NoticeOtherAdapter(List<NoticeOtherModel.RecordsBean> data) {
        super(data);
        //初始化消息type及布局
        addItemType(VISIT_NOTICE_TYPE, R.layout.item_channel_visit_layout);
        // Each record reports its own type, and only types 1 and 2 are given layouts here.
        addItemType(SYSTEM_NOTICE_TYPE, R.layout.item_system_notice_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeOtherModel.RecordsBean item) {
        // A type with no matching case binds nothing, so the row's views keep whatever they last
        // showed.
        switch (helper.getItemViewType()) {
            case VISIT_NOTICE_TYPE:
                initWorkHolder(helper, item);
                break;
            case SYSTEM_NOTICE_TYPE:
                initSystemHolder(helper, item);
                break;
        }
    }

    private void initWorkHolder(BaseViewHolder helper, NoticeOtherModel.RecordsBean item) {
        String str = item.getLinkText();
        // setGone(id, visible) shows the divider and the state label only when link text is
        // non-empty, so empty or null link text hides both.
        helper.setGone(R.id.line, !TextUtils.isEmpty(str));
        helper.setGone(R.id.tv_state, !TextUtils.isEmpty(str));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getGmtCreate());
        helper.setText(R.id.tv_tips, item.getProjectName());
        helper.setText(R.id.tv_title, item.getTitle());
        // The unread marker is visible only while perused is false.
        helper.setGone(R.id.isRead, !item.isPerused());
        String content = item.getContent();
        ImageView view = helper.getView(R.id.iv_head);
        // Content is parsed as HTML. Empty or null content sets an empty string, so a recycled row
        // does not keep its old text.
        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        } else {
            helper.setText(R.id.tv_content, "");
        }
        // With no icon, the local default image is set directly and Glide is not called.
        if (TextUtils.isEmpty(item.getIcon())) {
            view.setImageResource(R.mipmap.img_default_small);
        } else {
            GlideUtils.loadCircle(mContext, UserUtils.getImgUrl(item.getIcon()), R.mipmap.img_default_small, view);
        }
        helper.setText(R.id.tv_state, item.getLinkText());
    }

    /**
     * 系统消息holder初始化
     */
    private void initSystemHolder(BaseViewHolder helper, NoticeOtherModel.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getGmtCreate());
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        } else {
            helper.setText(R.id.tv_content, "");
        }
        helper.setGone(R.id.isRead, !item.isPerused());
        // Unlike the visit layout, the icon always goes to Glide even when it is empty, with
        // img_default_small as the fallback image.
        GlideUtils.loadCircle(mContext, UserUtils.getImgUrl(item.getIcon()), R.mipmap.img_default_small, (ImageView) helper.getView(R.id.iv_head));
    }


}
