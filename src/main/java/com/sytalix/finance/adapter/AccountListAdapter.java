/*
 * Binds a list of AccountListBean records to income and expense rows, reusing inflated rows
 * through a tagged ViewHolder. Each row shows the amount, a type text, the time and the balance,
 * while getString turns the record's payWay code into an icon on the row's image. The mapping from
 * code to icon and label is one if-else chain, so a new payWay code needs its own branch or the
 * row shows no icon.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.AccountListBean;

import java.util.List;

/*账户收支
 * */
public class AccountListAdapter extends BaseAdapter {

    Context context;
    /**
     * Read by position in getView and sized by getCount, so it must not be null.
     */
    List<AccountListBean> list;

    public AccountListAdapter(Context context, List<AccountListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the row's views, found once at inflation; the holder is kept as the view's tag.
     */
    static class ViewHolder {
        TextView name, content, time,
        banlance;

        ImageView im, im_state;

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_account_list, null);
            holder.name = (TextView) view.findViewById(R.id.account_name);
            holder.content = (TextView) view.findViewById(R.id.account_content);
            holder.time = (TextView) view.findViewById(R.id.account_time);
            holder.im = (ImageView) view.findViewById(R.id.im);
            holder.im_state = (ImageView) view.findViewById(R.id.im_state);
            holder.banlance = (TextView) view.findViewById(R.id.account_banlance);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name field shows getRechargeMoney, the amount.
        holder.name.setText(list.get(position).getRechargeMoney());
        // getString is called here for the icon it puts on im. The label it returns is replaced on
        // the next line by the record's type text.
        holder.content.setText(getString(list.get(position).getPayWay(),holder.im));
        holder.content.setText(list.get(position).getType());
        // The state image is hidden on every row.
        holder.im_state.setVisibility(View.GONE);

        holder.time.setText(list.get(position).getRechargeTime());
        // The balance is shown after the fixed "余额：" prefix.
        holder.banlance.setText("余额：" + list.get(position).getBalance());
        return view;
    }
    /**
     * Maps a payWay code to a display label and sets the matching icon on img. A null or empty
     * code, or any code not listed, returns "". In that case img is left with no icon.
     */
    private String getString(String payWay,ImageView img) {
        // The icon is cleared first so that a recycled row whose code has no branch doesn't keep
        // the previous row's icon.
        img.setImageDrawable(null);
        // TextUtils.isEmpty covers both null and "", so the equals calls below never run on null.
        if (TextUtils.isEmpty(payWay)){
            return  "";
        }

        // Codes are matched exactly and are case-sensitive. Several codes share an icon: for
        // example, "withdraw", "withdraw_fail" and "withdraw_fee" all use withdraw_card_icon, each
        // with a different label.
        if (payWay.equals("withdraw")) {
            img.setImageResource(R.mipmap.withdraw_card_icon);
            return "提现";
        }else  if (payWay.equals("fixed_invest_success")) {
            img.setImageResource(R.mipmap.licai_icon);
            return "购买定期理财产品";
        }else  if (payWay.equals("live_invest_success")) {
            img.setImageResource(R.mipmap.licai_icon);
            return "购买活期理财产品";
        }else  if (payWay.equals("live_invest_out_to_bank")) {
            img.setImageResource(R.mipmap.recharge_card_icon);
            return "活期转出-银行卡";
        }else  if (payWay.equals("withdraw_fail")) {
            img.setImageResource(R.mipmap.withdraw_card_icon);
            return "提现失败";
        }else  if (payWay.equals("withdraw_fee")) {
            img.setImageResource(R.mipmap.withdraw_card_icon);
            return "提现手续费";
        }else  if (payWay.equals("apply_recharge")) {
            img.setImageResource(R.mipmap.recharge_card_icon);
            return "充值中";
        }else  if (payWay.equals("recharge_success")) {
            img.setImageResource(R.mipmap.recharge_card_icon);
            return "充值成功";
        }else  if (payWay.equals("normal_repay")) {
            img.setImageResource(R.mipmap.licai_icon);
            return "定期理财回款本金";
        }else  if (payWay.equals("live_invest_out")) {
            img.setImageResource(R.mipmap.licai_icon);
            return "活期理财回款本金";
        }else  if (payWay.equals("service_charge")) {
            img.setImageResource(R.mipmap.licai_icon);
            return "提前还本手续费";
        }else  if (payWay.equals("live_invest_out_to_account")) {
            img.setImageResource(R.mipmap.withdraw_card_icon);
            return "活期理财转出-余额";
        }else  if (payWay.equals("fixed_invest_earnings")) {
            img.setImageResource(R.mipmap.income_bill_icon);
            return "定期理财回款利息";
        }else  if (payWay.equals("live_invest_earnings")) {
            img.setImageResource(R.mipmap.income_bill_icon);
            return "活期收益";
        }else  if (payWay.equals("apply_loan")) {
            img.setImageResource(R.mipmap.daikuan_icon);
            return "贷款资金到账";
        }else  if (payWay.equals("salary_recharge")) {
            img.setImageResource(R.mipmap.recharge_card_icon);
            return "工资充值到余额";
        }else  if (payWay.equals("repayment_success")) {
            img.setImageResource(R.mipmap.bill_icon_repayment);
            return "工资充值到余额";
        }
        // Reached for any non-empty code without a branch, for example "refund"; the icon stays
        // cleared from the first line.
        return "";
    }
}
