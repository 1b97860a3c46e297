/*
 * Shows MesageBean items in a ListView. The adapter keeps the caller's list by reference, so the
 * caller changes that list and then calls notifyDataSetChanged. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.MesageBean;

import java.util.List;

/**
 * System messages: title, send time, the start of the text, and a red dot while unread (no read
 * time yet).
 */
public class MessageAdapter extends BaseAdapter {

    Context context;
    List<MesageBean> list;

    public MessageAdapter(Context context, List<MesageBean> list) {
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
        // The id is simply the position.
        return i;
    }

    static class ViewHolder {
        TextView name, time, content;
        View dot;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views looked up only once. Recycled rows take the holder
        // from their tag. Passing the parent with attachToRoot false applies the ListView's layout
        // params and leaves attaching the row to the ListView.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_message, viewGroup, false);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.dot = view.findViewById(R.id.dot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MesageBean bean = list.get(position);
        holder.name.setText(bean.getDetailsTitle());
        holder.time.setText(bean.getSendTime());
        holder.content.setText(bean.getDetailsContent());
        // TextUtils.isEmpty is true for both null and "", so the dot shows until a read time
        // exists. The dot is set on every bind because a recycled row may still carry the previous
        // item's state.
        holder.dot.setVisibility(TextUtils.isEmpty(bean.getReadTime()) ? View.VISIBLE : View.GONE);
        return view;
    }
}
