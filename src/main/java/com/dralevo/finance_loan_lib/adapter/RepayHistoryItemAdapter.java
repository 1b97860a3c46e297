/*
 * Feeds a ListView with rows that each show one KeyValueBean's key and value, in list order. The
 * constructor keeps the caller's list object, and getCount and getView read it on each call, so
 * changes made to that list show up on the next redraw the list view makes. Rows are inflated from
 * repay_history_item_layout only when no recycled row is given.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.KeyValueBean;

import java.util.List;

/**
 * Rows of "key  value" (an amount's parts, a loan's facts), shown in the order of the list.
 */
public class RepayHistoryItemAdapter extends BaseAdapter {
    private Activity activity;
    private List<KeyValueBean> list;

    public RepayHistoryItemAdapter(Activity activity, List<KeyValueBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, as size() is called on it directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are set again below so it never keeps an
        // earlier item's values.
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the item layout's root element
            // are not applied.
            convertView = View.inflate(activity, R.layout.repay_history_item_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(list.get(position).getKey());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(list.get(position).getValue());
        return convertView;
    }
}
