/*
 * Fills a list widget with rows inflated from the supply money detail layout, keeping the given
 * context and bean list. getView creates a row only when no recycled view is passed in, and stores
 * a holder in its tag so a later call can fetch it through getTag.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.SupplyMoneyDetialBean;

import java.util.List;

public class SupplyMoneyDetialAdapter extends BaseAdapter{
	Context context;
	List<SupplyMoneyDetialBean> list;
	public SupplyMoneyDetialAdapter(Context context,
			List<SupplyMoneyDetialBean> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent leaves the row's layout params unset until the list
			// attaches it.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.finance_item_supply_money_detial, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	}

	static class ViewHolder {
		
	}

	
}
