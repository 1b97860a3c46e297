/*
 * Binds a list of BankStyleBean entries to rows that show a title, a marker view and a card image,
 * reusing rows through a tagged ViewHolder. The marker follows isShow and the image follows the
 * style code, and both are set again on every bind. As a result, changing a bean and then calling
 * notifyDataSetChanged redraws its row with the new state.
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
import com.sytalix.finance.bean.BankStyleBean;

import java.util.List;

public class BankStyleAdapter extends BaseAdapter {

    Context context;
    List<BankStyleBean> list;

    public BankStyleAdapter(Context context, List<BankStyleBean> list) {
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

    static class ViewHolder {
        TextView title, ok_rg;

        ImageView im;

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_bank_style, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.ok_rg = (TextView) view.findViewById(R.id.ok_rg);
            holder.im = view.findViewById(R.id.im);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(list.get(position).getTitle());
        // ok_rg is hidden with GONE when isShow is false, so it takes no space in the row.
        if (list.get(position).isShow()) {
            holder.ok_rg.setVisibility(View.VISIBLE);
        } else {
            holder.ok_rg.setVisibility(View.GONE);
        }
        // Style "0" shows card_02; every other value, null included, shows card_01.
        if ("0".equals(list.get(position).getStyle())) {
            holder.im.setImageResource(R.mipmap.card_02);
        } else {
            holder.im.setImageResource(R.mipmap.card_01);

        }

        return view;
    }


}
