/*
 * Supplies a list widget with rows inflated from the sport item layout, using the context and list
 * passed to the constructor. getView builds a row only when no recycled view is passed in, and
 * stores a holder in the view's tag so a recycled row can fetch it back.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.SportBean;

import java.util.List;

public class SportAdapter extends BaseAdapter{
	Context context;
	List<SportBean> list;
	public SportAdapter(Context context,
			List<SportBean> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id follows the slot, not the bean in it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// A null parent means the list's layout params are not applied at inflation; later
			// calls reuse this view through convertView.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.finance_item_fragment_sport, null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	}

	static class ViewHolder {
		
	}
}
