/*
 * Lists account records such as recharges and withdrawals, one row per AccountListBean, showing
 * amount, payment way, time and a balance prefixed with 余额：. The flag fixed at construction picks
 * the row icon for the whole list, and each record's type text decides whether a status icon
 * appears. Views are looked up once per inflated row and kept in a holder, while the texts and
 * icons are rebound on every call.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.AccountListBean;

import java.util.List;

public class WithdrawAdapter extends BaseAdapter {
    Context context;
    List<AccountListBean> list;
    /**
     * Chooses the icon set: 0 recharge, 1 withdraw, 2 income and expense, 3 repayment, and 4 picks
     * per row from the record's typeInfo.
     */
    int flag;

    public WithdrawAdapter(Context context, List<AccountListBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.finance_item_account_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.account_name);
            holder.content = (TextView) convertView.findViewById(R.id.account_content);
            holder.time = (TextView) convertView.findViewById(R.id.account_time);
            holder.im = (ImageView) convertView.findViewById(R.id.im);
            holder.im_state = (ImageView) convertView.findViewById(R.id.im_state);
            holder.banlance = (TextView) convertView.findViewById(R.id.account_banlance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).getRechargeMoney());
        holder.content.setText(list.get(position).getPayWay());
        holder.time.setText(list.get(position).getRechargeTime());
        holder.banlance.setText("余额：" + list.get(position).getBalance());

        if (flag == 1)
            holder.im.setImageResource(R.mipmap.withdraw_card_icon);

        if (flag == 0)//充值记录
            holder.im.setImageResource(R.mipmap.recharge_card_icon);

        if (flag == 2)//收支记录
            holder.im.setImageResource(R.mipmap.income_bill_icon);

        if (flag == 3)
            holder.im.setImageResource(R.mipmap.bill_icon_repayment);

        if (flag == 4) {
            // Comparing from the literal side means a null typeInfo just falls through to the
            // repayment icon.
            if ("service_charge".equals(list.get(position).getTypeInfo()))
                holder.im.setImageResource(R.mipmap.licai_icon);
            else
                holder.im.setImageResource(R.mipmap.bill_icon_repayment);
        }

        // Only the types 提现中 and 提现失败 show a status icon; every other type hides it, so a recycled
        // row cannot keep an old status.
        if (list.get(position).getType().equals("提现中")) {
            holder.im_state.setImageResource(R.mipmap.shenhe_icon);
            holder.im_state.setVisibility(View.VISIBLE);
        } else if (list.get(position).getType().equals("提现失败")) {
            holder.im_state.setImageResource(R.mipmap.failed_icon);
            holder.im_state.setVisibility(View.VISIBLE);
        } else {
            holder.im_state.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView name, content, banlance, time;
        ImageView im, im_state;
    }
}
