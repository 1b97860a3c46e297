/*
 * Fills each company row with a blue badge holding the first character of the name, the name with
 * searchKey coloured through SearchListAdapter.highlight, and a divider that is hidden on the last
 * row. searchKey is read at bind time, so a new key shows only on rows bound afterwards.
 */
package com.zenraren.employee.adapter.contacts;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.R;
import com.zenraren.employee.model.FrameWorkModel;
import com.zenraren.employee.view.BadgeView;

import java.util.List;

/**
 * Rows of companies: a badge with the name's first character and the name with the search key in
 * red.
 */
public class SearchCompanyListAdapter extends BaseQuickAdapter<FrameWorkModel, BaseViewHolder> {
    private String searchKey;

    public SearchCompanyListAdapter(List<FrameWorkModel> data, int tag) {
        super(R.layout.item_search_company_list, data);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, FrameWorkModel item) {
        String name = item.getName();
        BadgeView tvHead = helper.getView(R.id.tv_head);
        // An empty or null name gives an empty badge, so substring is never called on it.
        tvHead.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        tvHead.setBgColor(ContextCompat.getColor(mContext, R.color.blue_108ee9_color));
        helper.setText(R.id.tv_title, SearchListAdapter.highlight(ContextCompat.getColor(mContext, R.color.app_main_color), name, searchKey));
        int position = helper.getAdapterPosition();
        // Compares the adapter position with the data size; with 5 companies, only position 4
        // hides its divider.
        helper.getView(R.id.line_view).setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
