/*
 * Shows one row per map entry, filling three text fields from the map's "name", "money" and "time"
 * values as given, with no formatting.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytalix.finance.R;

import java.util.List;
import java.util.Map;

public class InvestPeopleAdapter extends BaseAdapter {
    Context context;
    List<Map<String,String>> list;
    public InvestPeopleAdapter(Context context,List<Map<String,String>> list) {
        this.context=context;
        this.list=list;
    }

    /**
     * This constructor sets only the context. The list stays unassigned, and getCount and getView
     * both read it.
     */
    public InvestPeopleAdapter(Context context) {
        this.context=context;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder pattern inflates and looks up the three fields once per row view, then reuses
        // them from the tag when the row is recycled.
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.finance_item_invest_people,null);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Map.get returns null for a missing key, so a map without one of these keys passes null
        // to setText.
        holder.name.setText(list.get(position).get("name"));
        holder.money.setText(list.get(position).get("money"));
        holder.time.setText(list.get(position).get("time"));
        return convertView;
    }
    /**
     * Every position yields a null item and id 0, so this adapter exposes no row data or stable
     * ids to listeners.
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
        TextView name,money,time;
    }
}
