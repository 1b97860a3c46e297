/*
 * Binds a member row in the same list as the department rows: a circular photo when a photo URL is
 * present, otherwise a text badge built from the name on a colour picked by position, plus name,
 * post and a divider. A top space is shown only on the first member row, which is found on each
 * bind by scanning the earlier items of the adapter's whole data list, so the result depends on
 * the list's order rather than on this item alone.
 */
package com.zenraren.employee.adapter.delegate;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.zenraren.employee.R;
import com.zenraren.employee.model.MemberModel;
import com.zenraren.employee.utils.UserUtils;
import com.zenraren.employee.view.BadgeView;
import com.jalmetor.common.utils.DensityUtil;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.StringUtils;
import com.zenraren.employee.ui.activity.framework.FrameDepartmentListAdapter;

import java.util.List;

public class MemberItemProvider extends BaseItemProvider<MemberModel, BaseViewHolder> {
    /**
     * Recomputed on each bind, so only the first member row, after the department rows, shows
     * the space view.
     */
    private boolean isFind = false;

    @Override
    public int viewType() {
        return FrameDepartmentListAdapter.TYPE_MEMBER;
    }

    @Override
    public int layout() {
        return R.layout.item_search_list;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberModel data, int position) {
        BadgeView tvHead = helper.getView(R.id.tv_head);
        // setGone keeps the divider visible on every row except the last adapter position.
        helper.setGone(R.id.line_view, helper.getAdapterPosition() != mData.size() - 1);
        // True when the photo URL is null or empty, which switches the row from the image view to
        // the text badge.
        boolean isP = TextUtils.isEmpty(data.getPhotoUrl());
        helper.setGone(R.id.iv_head, !isP);
        tvHead.setVisibility(isP ? View.VISIBLE : View.GONE);
        if (isP) {
            if (data.getEmpName() != null) {
                // Names accepted by StringUtils.isChz that are longer than two characters show
                // their last two, so a four-character name shows characters three and four;
                // shorter ones are shown uppercased.
                if (StringUtils.isChz(data.getEmpName())) {
                    if (data.getEmpName().length() > 2) {
                        tvHead.setText(data.getEmpName().substring(data.getEmpName().length() - 2));
                    } else {
                        tvHead.setText(data.getEmpName().toUpperCase());
                    }
                } else {
                    // Other names show only their first character, and an empty name gives empty
                    // badge text.
                    tvHead.setText(data.getEmpName().isEmpty() ? "" : data.getEmpName().substring(0, 1));
                }
            }
            // The badge colour cycles through five colours by adapter position: position 7 gives 7
            // % 5 = 2 and so the green colour. A position of -1 matches no branch and leaves the
            // colour unchanged.
            if (helper.getAdapterPosition() % 5 == 0) {
                tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.red_6d73_color));
            } else if (helper.getAdapterPosition() % 5 == 1) {
                tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.blue_108ee9_color));
            } else if (helper.getAdapterPosition() % 5 == 2) {
                tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.green_00c_color));
            } else if (helper.getAdapterPosition() % 5 == 3) {
                tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.gray_869_color));
            } else if (helper.getAdapterPosition() % 5 == 4) {
                tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.yellow_f5c_color));
            }
        } else {
            GlideUtils.loadCircle(mContext, UserUtils.getImgUrl(data.getPhotoUrl()), R.mipmap.img_default_small, (ImageView) helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_title, data.getEmpName());
        helper.setText(R.id.tv_msg, data.getPostName());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f));
        // Every row but the last gets its divider indented 69dp; the last gets margin 0.
        layoutParams.leftMargin = (helper.getAdapterPosition() == mData.size() - 1) ? 0 : DensityUtil.dp2px(69.0f);
        layoutParams.bottomToBottom = R.id.constraintLayout;
        layoutParams.rightToRight = R.id.constraintLayout;
        helper.getView(R.id.line_view).setLayoutParams(layoutParams);

        // The scan covers only the items before this position and stops at the first MemberModel
        // it meets.
        isFind = false;
        for (int i = 0; i < position && !isFind; i++) {
            isFind = ((List<?>) mData).get(i) instanceof MemberModel;
        }
        // With data [department, department, member, member], position 2 finds no earlier member
        // and shows the space, while position 3 finds one at index 2 and hides it.
        if (mData.get(position) != null && !isFind) {
            helper.setGone(R.id.space, true);
            isFind = !isFind;
        } else {
            helper.setGone(R.id.space, false);
        }
    }
}
