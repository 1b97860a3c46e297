/*
 * Shows one row per map in the supplied list, each row showing five text fields whose values come
 * from string keys in that map. getCount follows the list size, so adding or removing maps and
 * notifying the adapter changes the row count. Rows are recycled: finding the views is done once
 * per inflated row, and the values are rebound on every call.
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

public class SupplyMoneyAdapter extends BaseAdapter{
	Context context;
	List<Map<String , String >> list;
	public SupplyMoneyAdapter(Context context,
			List<Map<String , String >> list) {
		this.context = context;
		this.list = list;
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
					R.layout.finance_item_supply_money, null);
			// The view lookups run only for a new row; the holder keeps the results so a recycled
			// row skips findViewById.
			holder.name= (TextView) convertView.findViewById(R.id.name);
			holder.total_money= (TextView) convertView.findViewById(R.id.total_money);
			holder.freezon_money= (TextView) convertView.findViewById(R.id.freezon_money);
			holder.use_money= (TextView) convertView.findViewById(R.id.use_money);
			holder.remain_money= (TextView) convertView.findViewById(R.id.remain_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, so a recycled row never keeps text from its
		// previous position; a missing key gives null from the map.
		holder.name.setText(list.get(position).get("name"));
		holder.total_money.setText(list.get(position).get("total_money"));
		holder.freezon_money.setText(list.get(position).get("freezon_money"));
		holder.use_money.setText(list.get(position).get("use_money"));
		holder.remain_money.setText(list.get(position).get("remain_money"));
		return convertView;
	}

	static class ViewHolder {
		/**
		 * One TextView per map key, with names matching the keys read in getView.
		 */
		TextView name,total_money,freezon_money,use_money,remain_money;
		
	}
}
