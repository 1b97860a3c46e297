/*
 * Binds a list of string maps to rows with a title, an amount, a content text and a status icon,
 * reusing rows through a tagged ViewHolder. Each map must hold "name", "money", "content" and
 * "im".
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

import java.util.List;
import java.util.Map;

public class BuySuccessAdapter extends BaseAdapter {

     Context context;
     List<Map<String,String>> list;


    public BuySuccessAdapter(Context context,List<Map<String,String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers read row data from the
     * list they passed in, not through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.finance_item_buy_success,null);

            holder.title=(TextView)view.findViewById(R.id.title);
            holder.money=(TextView)view.findViewById(R.id.money);
            holder.content=(TextView)view.findViewById(R.id.content);
            holder.im=(ImageView)view.findViewById(R.id.im);

            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        holder.title.setText(list.get(position).get("name"));
        holder.money.setText(list.get(position).get("money"));
        holder.content.setText(list.get(position).get("content"));
        // "im" is compared by calling equals on the map value, so the key must be present. "0"
        // shows the now icon, and any other value shows the gray dot.
        if (list.get(position).get("im").equals("0")){
            holder.im.setImageResource(R.mipmap.now);
        }else{
            holder.im.setImageResource(R.mipmap.dian_gray_icon);
        }

        return view;
    }
    /**
     * Cached child views for one row, kept as the row view's tag.
     */
    static class ViewHolder{
        TextView title,money,content;
        ImageView im;
    }
}
