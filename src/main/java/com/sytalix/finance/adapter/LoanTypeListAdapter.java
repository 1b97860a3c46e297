/*
 * Lists LoanTypeMode entries as selectable rows, showing each type name with one of two check
 * icons picked from getIsChoose. Which entry is chosen is held in the models themselves, so the
 * caller changes the flags and refreshes the adapter to move the check.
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
import com.sytalix.finance.bean.LoanTypeMode;

import java.util.List;

public class LoanTypeListAdapter extends BaseAdapter {
    Context context;
    List<LoanTypeMode> mTypeModelList;
    public LoanTypeListAdapter(Context context, List<LoanTypeMode> mTypeModelList) {
        this.context=context;
        this.mTypeModelList=mTypeModelList;
    }
    @Override
    public int getCount() {
        return mTypeModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches four views on the first inflation and is recovered from the tag on
        // reuse. getView sets only the name and the check icon.
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.finance_item_select_loan_type,null);
            holder.name=(TextView)convertView.findViewById(R.id.name);
            holder.cb=(ImageView)convertView.findViewById(R.id.cb);
            holder.content=(TextView) convertView.findViewById(R.id.content);
            holder.im=(ImageView)convertView.findViewById(R.id.im);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mTypeModelList.get(position).getTypeName());
        // Both branches set an icon, so a recycled row never keeps the previous item's check
        // state: xuan_2_icon when chosen, xuan_1 otherwise.
        if(mTypeModelList.get(position).getIsChoose()){
            holder.cb.setImageResource(R.mipmap.xuan_2_icon);
        }else{
            holder.cb.setImageResource(R.mipmap.xuan_1);
        }
        return convertView;
    }
    static  class ViewHolder{
        TextView name;
        TextView content;
        ImageView cb;
        ImageView im;
    }
}
