/*
 * Lists LoanCreditBean entries, one row each, with a company name and three money amounts: total,
 * frozen and remaining. Every amount is passed through BaseTool.getSaveTwo, so all three columns
 * share one display format.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.LoanCreditBean;
import com.sytalix.finance.tools.BaseTool;

import java.util.List;

public class LoanCreditAdapter extends BaseAdapter {
    Context context;
    List<LoanCreditBean> list;
    public LoanCreditAdapter(Context context ,List<LoanCreditBean> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first bind of a row view inflates the layout and caches its four fields in a holder
        // stored as the tag. Later binds take the holder from the tag.
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.finance_item_loan_credit,null);
            holder.name=(TextView)convertView.findViewById(R.id.name);
            holder.money=(TextView) convertView.findViewById(R.id.money);
            holder.use=(TextView)convertView.findViewById(R.id.use);
            holder.remain=(TextView) convertView.findViewById(R.id.remain);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getCompanyName());
        // The "money" column shows the total amount, formatted by getSaveTwo.
        holder.money.setText(BaseTool.getSaveTwo(list.get(position).getTotalMoney()));
        // The "use" column is filled from getFreezonMoney, the frozen amount.
        holder.use.setText(BaseTool.getSaveTwo(list.get(position).getFreezonMoney()));
        holder.remain.setText(BaseTool.getSaveTwo(list.get(position).getRemainMoney()));
        return convertView;
    }
    /**
     * getItem returns null and getItemId returns 0 for every position, so click handlers get no
     * bean or id through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    static  class ViewHolder{
        TextView name,money,use,remain;
    }
}
