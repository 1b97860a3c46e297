/*
 * Renders one row per loan in the current repayment, showing the amount due, the loan date and
 * amount, and period progress. Each getView builds a fresh list of KeyValueBean label/value pairs
 * and sets a new RepayHistoryItemAdapter on the row's nested MyListView. The data list is passed
 * to the constructor and kept by reference, and this adapter has no method to replace it.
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
import com.dralevo.finance_loan_lib.bean.RepayFirstPageBean;

import java.util.ArrayList;
import java.util.List;

public class RepayDetailAdapter extends BaseAdapter {
    private Activity activity;
    private ViewHolder viewHolder;
    /**
     * getCount calls size on this list, so the constructor needs a non-null list.
     */
    private List<RepayFirstPageBean.DetailVoListBean> list;

    public RepayDetailAdapter(Activity activity, List<RepayFirstPageBean.DetailVoListBean> list) {
        this.activity = activity;
        this.list = list;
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
        // For recycled rows this new holder is discarded in favour of the one stored in the view's
        // tag.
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
        viewHolder.tv_money.setText(StringUtils.getCommaNumber(list.get(position).getCurRepayTotal()) + "元");
        viewHolder.tv_time.setText(list.get(position).getLendTime() + "借款" + list.get(position).getApplyMoney() + "元");
        // Shows current over maximum period, e.g. period 2 of 12 appears as "2/12".
        viewHolder.tv_repay_type.setText(list.get(position).getCurPeriod() + "/" + list.get(position).getMaxPeriod());
        // Rebuilt on every bind, so a recycled row never keeps the breakdown of the item it showed
        // before.
        List<KeyValueBean> itemList = new ArrayList<>();
        itemList.add(new KeyValueBean("本金：", StringUtils.getCommaNumber(list.get(position).getCurRepayCapital()) + "元"));
        itemList.add(new KeyValueBean("利息：", StringUtils.getCommaNumber(list.get(position).getCurRepayInterest()) + "元"));
        // The overdue interest line is added only when isNotEmptyNumber accepts the value.
        // Principal, interest and product name are always added, so a row has three or four lines.
        if (StringUtils.isNotEmptyNumber(list.get(position).getOverdueInterestFee())) {
            itemList.add(new KeyValueBean("利息逾期费用：", StringUtils.getCommaNumber(list.get(position).getOverdueInterestFee()) + "元"));
        }
        // Concatenating "" converts the name to a String for the value slot.
        itemList.add(new KeyValueBean("产品名称：", list.get(position).getLoanProductName() + ""));
        // A new inner adapter is created on every bind, not reused between rows.
        viewHolder.mlv_item.setAdapter(new RepayHistoryItemAdapter(activity, itemList));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_money, tv_time, tv_repay_type;
        private MyListView mlv_item;

    }
}
