/*
 * Draws the menu rows of MainActivity. Each row is a map that getView reads by key and casts. The
 * adapter keeps the caller's list by reference, so the caller refills it and calls
 * notifyDataSetChanged. Recycled rows reuse their looked-up views through the holder kept in the
 * view's tag.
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

import java.util.List;
import java.util.Map;

/**
 * Menu rows: icon ("im", a drawable id), "name", a note on the right ("txt"), a red dot when "dot"
 * is "1" and a thicker gap below when "line" is "1".
 */
public class MineAdapter extends BaseAdapter {

    Context context;
    List<Map<String, Object>> list;

    public MineAdapter(Context context, List<Map<String, Object>> list) {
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
        ImageView im;
        TextView name, txt;
        View dot, line;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.finance_item_mine, viewGroup, false);
            holder.im = (ImageView) view.findViewById(R.id.im);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.txt = (TextView) view.findViewById(R.id.txt);
            holder.dot = view.findViewById(R.id.dot);
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Map<String, Object> map = list.get(position);
        // "im" must hold an Integer. If the key is missing, the null value fails when unboxed and
        // throws a NullPointerException.
        holder.im.setImageResource((Integer) map.get("im"));
        holder.name.setText((CharSequence) map.get("name"));
        // A null or empty "txt" is set as "" so that a recycled row drops the note of the item it
        // showed before.
        holder.txt.setText(TextUtils.isEmpty((CharSequence) map.get("txt")) ? "" : (CharSequence) map.get("txt"));
        // Only the exact String "1" makes the dot visible; an Integer 1 would not. MainActivity
        // puts "0", so the result is GONE.
        holder.dot.setVisibility("1".equals(map.get("dot")) ? View.VISIBLE : View.GONE);
        // The line follows the same rule: only the String "1" shows it. MainActivity sets it on
        // index 1 only.
        holder.line.setVisibility("1".equals(map.get("line")) ? View.VISIBLE : View.GONE);
        return view;
    }
}
