/*
 * Shows LoanRecordBean rows with a product name, a creation date, and amount, term and type
 * columns. An int passed at construction decides whether the style field in each row is visible.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.LoanRecordBean;
import com.sytalix.finance.tools.DateTool;

import java.util.List;

public class LoanRecordAdapter extends BaseAdapter {
    Context context;
    List<LoanRecordBean> list;
    /**
     * Only the value 0 has an effect: it makes the style field visible. Any other value hides it.
     */
    int type;
    public LoanRecordAdapter(Context context,List<LoanRecordBean> list,int type) {
        this.context=context;
        this.list=list;
        this.type=type;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first bind inflates the row and caches its six fields in a holder kept as the tag. A
        // recycled row reuses that holder.
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.finance_item_loan_record,null);
            holder.name=(TextView)convertView.findViewById(R.id.name);
            holder.style=(TextView) convertView.findViewById(R.id.style);
            holder.date=(TextView)convertView.findViewById(R.id.date);
            holder.money=(TextView) convertView.findViewById(R.id.money);
            holder.time=(TextView) convertView.findViewById(R.id.time);
            holder.rato=(TextView) convertView.findViewById(R.id.rato);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getBorrow_product_name());
        // Visibility is set on every bind, both ways, so a recycled row always matches this
        // adapter's type.
        if(this.type==0){
            holder.style.setVisibility(View.VISIBLE);
        }else{
            holder.style.setVisibility(View.GONE);
        }
        // getCreateTime is passed with the source pattern "yyyy-MM-dd mm:ss:ms" and the target
        // pattern "yyyy-MM-dd" to DateTool.getDate, which returns the date shown.
        holder.date.setText(DateTool.getDate(list.get(position).getCreateTime(),"yyyy-MM-dd mm:ss:ms","yyyy-MM-dd"));
        // Amount and term are shown exactly as the bean returns them.
        holder.money.setText(list.get(position).getLoanMoney());
        holder.time.setText(list.get(position).getDeadLine());
        // The rato field is filled from getLoanType, not from a rate value.
        holder.rato.setText(list.get(position).getLoanType());
        return convertView;
    }

    class ViewHolder{
        TextView name,date,money,time,rato,style;
    }
}
