/*
 * Lists past repayments. Each row shows the amount paid, the repayment time, a source label and a
 * nested breakdown of principal, interest, any overdue charges and the handling fee. setList swaps
 * in the data. getView rebuilds the breakdown into KeyValueBean pairs and sets a new
 * RepayHistoryItemAdapter on the row's MyListView every time it binds. It inflates
 * repay_history_layout, the same layout RepayDetailAdapter uses.
 */
package com.dralevo.finance_loan_lib.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.share.com.utils.StringUtils;

import com.zenraren.uilibrary.view.MyListView;
import com.dralevo.finance_loan_lib.R;
import com.dralevo.finance_loan_lib.bean.KeyValueBean;
import com.dralevo.finance_loan_lib.bean.RepayHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RepayHistoryAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Empty until setList is called, so getCount returns 0 before data arrives.
     */
    private List<RepayHistoryBean> list = new ArrayList<>();
    private ViewHolder viewHolder;

    public RepayHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Replaced by the tagged holder when a recycled view is passed in.
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.repay_history_layout, null);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_repay_type = convertView.findViewById(R.id.tv_repay_type);
            viewHolder.mlv_item = convertView.findViewById(R.id.mlv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(list.get(position).getRepayAmount()) + "元");
        // Time and source text both go through getNotNullStr before being set.
        viewHolder.tv_time.setText(StringUtils.getNotNullStr(list.get(position).getRepayTime()));
        viewHolder.tv_repay_type.setText(StringUtils.getNotNullStr(list.get(position).getDisplayDataSource()));
        // Lines go in a fixed order: principal, interest, up to three overdue charges, then the
        // handling fee last.
        List<KeyValueBean> itemList = new ArrayList<>();
        itemList.add(new KeyValueBean("本金：", StringUtils.getCommaNumber(list.get(position).getRepayCapital()) + "元"));
        itemList.add(new KeyValueBean("利息：", StringUtils.getCommaNumber(list.get(position).getRepayInterest()) + "元"));
        // Each of the three overdue lines is skipped when isNotEmptyNumber rejects its value. A
        // record carrying only a fine yields four lines: principal, interest, fine, fee.
        if (StringUtils.isNotEmptyNumber(list.get(position).getOverdueInterestFee())) {
            itemList.add(new KeyValueBean("利息逾期费用：", StringUtils.getCommaNumber(list.get(position).getOverdueInterestFee()) + "元"));
        }
        if (StringUtils.isNotEmptyNumber(list.get(position).getOverdueCapitalFee())) {
            itemList.add(new KeyValueBean("本金逾期费用：", StringUtils.getCommaNumber(list.get(position).getOverdueCapitalFee()) + "元"));
        }
        if (StringUtils.isNotEmptyNumber(list.get(position).getOverdueFine())) {
            itemList.add(new KeyValueBean("本金滞纳金：", StringUtils.getCommaNumber(list.get(position).getOverdueFine()) + "元"));
        }
        // The handling fee line is added for every record, with no emptiness check.
        itemList.add(new KeyValueBean("手续费：", StringUtils.getCommaNumber(list.get(position).getPreRepayFee()) + "元"));
        // A new inner adapter is built per bind, so recycled rows always show the breakdown of the
        // current record.
        viewHolder.mlv_item.setAdapter(new RepayHistoryItemAdapter(activity, itemList));
        return convertView;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so the caller refreshes the list
     * afterwards.
     */
    public void setList(List<RepayHistoryBean> list) {
        this.list = list;
    }

    class ViewHolder {
        private TextView tv_money, tv_time, tv_repay_type;
        private MyListView mlv_item;

    }
}
